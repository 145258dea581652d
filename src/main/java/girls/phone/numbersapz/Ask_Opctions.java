/*
 * Shows three buttons that all do the same thing: any tap opens Main_List_Activity and finishes
 * this screen, so no choice is stored. When MainActivity.ISDEBUG is false, MainActivity.show_Ads
 * is called with this activity right after the layout is set.
 */
package girls.phone.numbersapz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Ask_Opctions extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_get_opctions);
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
        findViewById(R.id.but_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
    }

    /**
     * Calling finish after startActivity drops this screen, so Back from the list does not come
     * back here.
     */
    void go_next() {
        startActivity(new Intent(this, Main_List_Activity.class));
        finish();
    }
}
