/*
 * Two buttons both lead to Ask_get_Looking_For through go_next, which finishes this screen. First,
 * the name returned by Utility.get_real_username is lowercased and compared with "demo". A match
 * shows an alert explaining that no email or special credentials are needed. MainActivity.show_Ads
 * is then called unless MainActivity.ISDEBUG is true.
 */
package girls.phone.numbersapz;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Ask_get_Gender extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_get_gender);

        String s = Utility.get_real_username(this);
        // Lowercasing makes the match case-insensitive, so "Demo" and "DEMO" also trigger the
        // alert; get_real_username must return a non-null string here.
        s = s.toLowerCase();
        if (s.equals("demo")) {
            new AlertDialog.Builder(this)
                    .setTitle("Demo login")
                    .setMessage("This app don't need email or any special login credentials." +
                            " Just provide your name and use this app. ")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // The empty handler means Yes only closes the alert, just as No does with
                        // its null listener.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        if (!MainActivity.ISDEBUG)
            MainActivity.show_Ads(this);
        findViewById(R.id.but_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
        findViewById(R.id.but_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
    }

    void go_next() {
        startActivity(new Intent(this, Ask_get_Looking_For.class));
        finish();
    }
}
