/*
 * Three buttons all call go_next, which opens Ask_get_Age and finishes this activity, so it makes
 * no difference which one is tapped. MainActivity.show_Ads runs after the layout is set, unless
 * MainActivity.ISDEBUG is true.
 */
package girls.phone.numbersapz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Ask_get_Looking_For extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_get_looking_for);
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
     * Calling finish after startActivity removes this screen, so Back from Ask_get_Age skips it.
     */
    void go_next() {
        startActivity(new Intent(this, Ask_get_Age.class));
        finish();
    }
}
