/*
 * Logs the text under DATTAG and, with dashes appended, under MYRING, then logs it under DATTAG
 * again when MainActivity.ISDEBUG is true.
 */
package girls.phone.numbersapz;

import android.util.Log;

public class TAG {

    public static void L(String tag) {
        Log.d("DATTAG", tag);
        Log.d("MYRING", tag + " -----");
        if (MainActivity.ISDEBUG)
            Log.d("DATTAG", tag);


    }
}
