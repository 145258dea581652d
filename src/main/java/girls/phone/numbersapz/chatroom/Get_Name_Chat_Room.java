/*
 * Asks for a display name before the user enters the chat room. It fills the field from the stored
 * username; on the button press it checks the text, stores it with a random prefix, opens
 * Chat_Room_Activity and finishes itself so Back does not return here.
 */
package girls.phone.numbersapz.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import girls.phone.numbersapz.MainActivity;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;

public class Get_Name_Chat_Room extends AppCompatActivity {
    TextView username;
    Button startchatroom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_name_chat_room);
        if(!MainActivity.ISDEBUG) MainActivity.show_Ads(this);
        username = findViewById(R.id.username);
        startchatroom = findViewById(R.id.startchatroom);
        username.setText(Utility.get_real_username(this));
        startchatroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ""+ username.getText();
                // Needs at least three characters: "ab" gets the toast, while "abc" goes on.
                if(name.length() <= 2){
                    Toast.makeText(Get_Name_Chat_Room.this, "Type Valid Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                name = name.replace("\n", "").replace("\r", "");
                // Stored as a 20-character random string, an underscore and the name. The field is
                // then refilled from Utility.get_real_username, which the chat room also uses for
                // its NAME field and for matching your own messages.
                Utility.put_username(Get_Name_Chat_Room.this, Utility.randomString(20) + "_" + name);
                username.setText(Utility.get_real_username(Get_Name_Chat_Room.this));
                Intent i = new Intent(Get_Name_Chat_Room.this,Chat_Room_Activity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
