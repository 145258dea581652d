/*
 * Lets the user change or delete the stored username. The screen loads the current value from
 * Utility; Save stores a new random-prefixed id and keeps the screen open, while Delete stores an
 * empty string and closes the screen.
 */
package girls.phone.numbersapz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class User_Settings extends AppCompatActivity {
    EditText name;
    Button save ;
    Button delete_user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        name = findViewById(R.id.name);
        save = findViewById(R.id.save_name);
        delete_user = findViewById(R.id.delete_user);
        name.setText(Utility.get_real_username(User_Settings.this));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least 4 characters are needed: a 3-letter name such as Tom is rejected, which
                // matches the "more than 3" message.
                if(name.getText().length()<=3){
                    Toast.makeText(User_Settings.this, "Please Enter Valid Name more than 3 character", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Utility.randomString(20) is called on every save, so saving the same name twice
                // stores two different ids.
                String id = Utility.randomString(20)+"_"+(name.getText());
                Utility.put_username(User_Settings.this,id);
                Toast.makeText(User_Settings.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        delete_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username is overwritten with an empty string, not removed, and the screen
                // then closes.
                Utility.put_username(User_Settings.this,"");
                Toast.makeText(User_Settings.this, "Account Deleted", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
