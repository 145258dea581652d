/*
 * Home menu whose buttons open settings, the profile list, the chat room and the inbox. On create
 * it asks the server for a promo made of two image URLs and an app package, shows the images, and
 * opens the store page for that package when the promo is tapped. onResume sends the user to
 * MainActivity while the stored username is three characters or shorter.
 */
package girls.phone.numbersapz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.chatroom.Get_Name_Chat_Room;
import girls.phone.numbersapz.inbox_chat.Main_Inbox;

public class Main_List_Activity extends AppCompatActivity {
    LinearLayout ad_click, live_chat_inbox, profiles, chat_room;
    ImageView ad_img_1, ad_img_2;
    /**
     * Empty until a promo reply is parsed; the click handler ignores it unless it is longer than
     * 10 characters.
     */
    String pkg_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
            //
        }
        setContentView(R.layout.activity_main_list);
        ad_img_1 = findViewById(R.id.ad_img_1);
        ad_img_2 = findViewById(R.id.ad_img_2);
        ad_click = findViewById(R.id.ad_click);
        live_chat_inbox = findViewById(R.id.live_chat_inbox);
        profiles = findViewById(R.id.profiles);
        chat_room = findViewById(R.id.chat_room);
        ImageView user_settings = findViewById(R.id.user_settings);
        user_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Main_List_Activity.this, User_Settings.class);
                startActivity(intent);
            }
        });

        profiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_List_Activity.this, List_Profile.class);
                startActivity(intent);
            }
        });
        chat_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_List_Activity.this, Get_Name_Chat_Room.class);
                startActivity(intent);
            }
        });

        live_chat_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_List_Activity.this, Main_Inbox.class);
                startActivity(intent);
            }
        });
        // Until this reply arrives pkg_name stays empty, so taps on the promo do nothing.
        load_AD_From_Server();
        ad_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: scheme is tried first; if no app handles it,
                    // ActivityNotFoundException falls back to the store's web address for the same
                    // package.
                    if (pkg_name.length() > 10)
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg_name)));
                } catch (ActivityNotFoundException anfe) {
                    if (pkg_name.length() > 10)
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + pkg_name)));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from MainActivity, so the user keeps
        // being sent there until a name longer than three characters is stored.
        if (Utility.get_username(this).length() <= 3) {
            startActivity(new Intent(Main_List_Activity.this, MainActivity.class));

        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task behind other apps instead of finishing this activity.
        moveTaskToBack(true);
    }

    void load_AD_From_Server() {
        NetService n = NetService.get_load_ad_Service();
        n.add_Post_Data("APPVER", "" + MainActivity.APP_VER);
        Net_API server = new Net_API(n, this, new Net_Listener() {
            @Override
            public void onSuccess(final String data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {

                        } else {
                            if (data != null && data.length() != 0) {
                                set_Ad_on_UI(data);

                            }
                        }


                    }
                });
            }

            // Failure is ignored; the promo views keep whatever the layout shows by default.
            @Override
            public void onFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });
    }

    void set_Ad_on_UI(String data) {
        try {
            data = data.trim();
            // The split is on a literal '*' (escaped for the regex). Example:
            // "a.png*b.png*com.x.y" gives three parts. Any other part count leaves the promo
            // unchanged, and trim() first removes a trailing newline from the package.
            String array[] = data.split("\\*");
            if (array.length == 3) {
                String url_1 = array[0];
                String url_2 = array[1];
                pkg_name = array[2];
                Glide.with(this).load(url_1).
                        into(ad_img_1);
                Glide.with(this).load(url_2).
                        into(ad_img_2);
            }
        } catch (Exception e) {
            //
        }

    }
}
