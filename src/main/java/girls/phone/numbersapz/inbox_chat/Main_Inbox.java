/*
 * Hosts the inbox screen: a bottom navigation bar wired to three top-level destinations, plus two
 * polling loops that run only while the activity is resumed. Every 3 seconds it asks the chat
 * server for new messages for the stored username. Each reply is split into messages that Utility
 * stores, with a top-of-screen toast, the sender added to the inbox users and the sender's unread
 * count raised by one. Every 3 minutes it posts the username to the live-user service. onResume
 * clears the pause flag and starts both loops, and onPause sets it and drops every pending tick on
 * the shared handler.
 */
package girls.phone.numbersapz.inbox_chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import girls.phone.numbersapz.MainActivity;
import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.TAG;
import girls.phone.numbersapz.Utility;
import girls.phone.numbersapz.databinding.ActivityMainInboxBinding;

public class Main_Inbox extends AppCompatActivity {

    /**
     * View binding for the inbox layout. Its navView is the bar that is tied to the nav
     * controller.
     */
    private ActivityMainInboxBinding binding;
    /**
     * Both polling loops read this flag. onPause sets it and drops their pending ticks, and
     * onResume starts both again.
     */
    boolean ispaused = false;
    /** Runs both polling loops; onPause drops their pending ticks. */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // The nav host fragment must be in the layout set above, so this lookup has to come after
        // setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main_inbox);
        // Shows the current destination's title in the action bar, with no Up arrow on the three
        // top-level destinations.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Tapping a bar item navigates to its destination and keeps the selected item in step with
        // navigation.
        NavigationUI.setupWithNavController(binding.navView, navController);
    }


    @Override
    protected void onResume() {
        super.onResume();
        TAG.L("resume");
        ispaused = false;

        // set_live_every_3_min also sends at once, so each resume posts the live username twice
        // before the 3-minute wait begins.
        send_add_live_username();
        set_receivemsg_every_3sec();
        set_live_every_3_min();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TAG.L("PAUSE");
        ispaused = true;
        // A tick still pending would carry on beside the loops that onResume starts.
        handler.removeCallbacksAndMessages(null);
    }

    //------------------------------receive messages-------------------------------------------------------------------------------------
    void set_receivemsg_every_3sec() {
        // Each tick checks the flags, sends one request and schedules the next one 3000 ms later.
        // It does not wait for the reply, so slow replies can overlap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TAG.L("in thread running");
                // A finishing or paused activity ends the chain because no next tick is scheduled.
                if (!isFinishing() && !ispaused) {
                    TAG.L("in thread start again");
                    send_receive_message_Server();
                    set_receivemsg_every_3sec();
                }
            }
        }, 3000);
    }

    void send_receive_message_Server() {
        TAG.L("receving ");
        NetService netService = NetService.get_Chat_Live_receive_message_Service();
        // Each poll posts the app version and the username read from Utility. The service object
        // is fetched from NetService on each call.
        netService.add_Post_Data("APPVER", MainActivity.APP_VER);
        netService.add_Post_Data("username", Utility.get_username(this));

        new Net_API(netService, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Null or empty replies are dropped, and so are replies that arrive after
                        // the activity has started finishing.
                        if (!isFinishing()) {
                            if (serverResponse != null) {
                                if (serverResponse.length() != 0) {
                                    process_received_message(serverResponse);
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(String serverResponse) {

                // A failed poll is not retried here. The next tick, already scheduled, sends a new
                // request.
                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });

            }
        });
    }

    void process_received_message(String messages) {
        TAG.L(messages);
        saveMessages(this, messages);
    }

    // Messages are separated by <C>; each one is "<sender><U><text>"
    public void saveMessages(Activity activity, String str_messages) {
        // Example: "a_Ann<U>hi<C>b_Bo<U>yo" gives two messages, "hi" from "a_Ann" and "yo" from
        // "b_Bo". Blank pieces between separators are skipped.
        String[] msgs = str_messages.trim().split("<C>");
        for (int i = 0; i < msgs.length; i++) {
            if (msgs[i].trim().length() > 0) {
                String[] msg = msgs[i].trim().split("<U>");
                // Any piece that does not split into exactly two parts is dropped. "x<U>" gives
                // one part, because split drops trailing empty strings, and text that itself holds
                // "<U>" gives three.
                if (msg.length == 2) {
                    String user = msg[0].trim();
                    // The text is stored for that sender, wrapped in the markers shown, before any
                    // toast is tried.
                    Utility.put_message(activity, user, "<C><L>" + msg[1].trim() + "<C>");
                    // Any exception while building or showing the toast is swallowed, so the inbox
                    // and count updates below still run.
                    try {
                        String sender_name = "";
                        // The toast shows what follows the first underscore, so "a_Ann" shows
                        // "Ann". A name with no underscore, or with one only at index 0, shows an
                        // empty name.
                        if (user.indexOf("_") > 0) {
                            sender_name = user.substring(user.indexOf("_") + 1);
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                findViewById(R.id.toast_layout_root));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText("New Message - " + sender_name);

                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    } catch (Exception e) {

                    }
                    // The sender is registered as an inbox user, and its unread count is read and
                    // raised by one. Inbox_User_ListAdapter displays that count.
                    Utility.put_inboxuser(this, user);
                    Utility.put_new_message_count(this, user, Utility.get_new_messages_count(this, user) + 1);
                }
            }
        }

    }

    //------------------------------add live user-------------------------------------------------------------------------------------
    void set_live_every_3_min() {
        // Sends at once, then every 60000 * 3 = 180000 ms (3 minutes). onPause runs before the
        // activity is destroyed and drops the pending tick, so the chain stops.
        send_add_live_username();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TAG.L("in thread running");
                if (!ispaused) {
                    TAG.L("in thread start again");
                    send_add_live_username();
                    set_live_every_3_min();
                }
            }
        }, 60000 * 3);
    }

    void send_add_live_username() {
        // Posts the app version and the username to the add-live-user service.
        NetService netService = NetService.get_Chat_Live_add_live_user_Service();
        netService.add_Post_Data("APPVER", MainActivity.APP_VER);
        netService.add_Post_Data("username", Utility.get_username(this));

        new Net_API(netService, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isFinishing()) {
                            if (serverResponse != null) {
                                serverResponse.length();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(String serverResponse) {

                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });

            }
        });
    }

    //------------------------------remove live user-------------------------------------------------------------------------------------


    void send_remove_live_username() {
        // Same request fields as send_add_live_username, sent to the remove-live-user service.
        NetService netService = NetService.get_Chat_Live_remove_live_user_Service();
        netService.add_Post_Data("APPVER", MainActivity.APP_VER);
        netService.add_Post_Data("username", Utility.get_username(this));

        new Net_API(netService, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isFinishing()) {
                            if (serverResponse != null) {
                                serverResponse.length();
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(String serverResponse) {

                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });

            }
        });
    }
}
