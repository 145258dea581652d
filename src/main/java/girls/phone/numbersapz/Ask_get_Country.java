/*
 * Asks for a country with five buttons. Each one calls go_next, which opens Ask_get_Gender and
 * finishes this activity, so the choice itself is not stored. Before the buttons are wired up,
 * MainActivity.show_Ads is called with this activity unless MainActivity.ISDEBUG is true.
 */
package girls.phone.numbersapz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Ask_get_Country extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_get_country);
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
        findViewById(R.id.but_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
        findViewById(R.id.but_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
    }

    /**
     * These screens chain from country to gender, looking for, age and options. Finishing each one
     * means Back never returns to an answered question.
     */
    void go_next() {
        startActivity(new Intent(this, Ask_get_Gender.class));
        finish();
    }
}
