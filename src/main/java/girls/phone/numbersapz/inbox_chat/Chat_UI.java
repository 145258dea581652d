/*
 * Runs a one-to-one chat screen with the user passed in the "USER" extra. On create it clears that
 * user's unread count, rebuilds the conversation from local storage and wires up sending. Each
 * sent message is shown, stored locally in a tagged string and posted to the server. While the
 * screen is resumed, two chains on the shared handler poll the server for incoming messages and
 * keep this user marked live, and onPause stops both. Incoming messages from the open partner
 * appear here, while those from anyone else are stored, raise a toast and raise that sender's
 * unread count. An options menu reports the chat, and a successful report can delete the stored
 * conversation and close the screen.
 */
package girls.phone.numbersapz.inbox_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import girls.phone.numbersapz.MainActivity;
import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.NetService_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_API_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.TAG;
import girls.phone.numbersapz.Utility;
import girls.phone.numbersapz.chat.ChatArrayAdapter;
import girls.phone.numbersapz.chat.ChatMessage;

public class Chat_UI extends AppCompatActivity {
    private ListView listView;
    Button buttonSend;
    EditText chatText;
    /**
     * Record of this session's sent messages; each send appends a new line made of "USR : " and
     * the text.
     */
    String add_log_server = "";
    /**
     * The conversation partner read from the "USER" extra; its id keys local storage and server
     * requests, and its name becomes the title.
     */
    User remote_user;

    /**
     * Set by onPause and cleared by onResume; a polling runnable that runs while it is true ends
     * its chain without rescheduling.
     */
    boolean ispaused = false;
    /** Runs both polling chains; onPause drops their pending runs. */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_ui);
        Bundle b = getIntent().getExtras();
        // Every later step reads remote_user, so the launching intent must carry a "USER"
        // parcelable extra.
        remote_user = b.getParcelable("USER");

        // Opening the conversation counts as reading it, so its unread counter is reset to 0.
        Utility.put_new_message_count(this, remote_user.id, 0);

        listView = findViewById(R.id.listView1);
        chatText = findViewById(R.id.chatText);
        buttonSend = findViewById(R.id.buttonSend);

        setTitle(remote_user.name);

        // The adapter must exist before populate_chat and the send path run, since both append to
        // it.
        chatArrayAdapter = new ChatArrayAdapter(getApplicationContext(), R.layout.chat_singlemessage, Chat_UI.this);
        listView.setAdapter(chatArrayAdapter);

        chatText.setHint("Type a message");
        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chatText.getText().length() == 0) {
                }
            }
        });
        chatText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Sends on Enter key-down only, through the send button's path. The key is consumed
                // even when the box is empty.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    buttonSend.performClick();
                    return true;
                }
                return false;
            }
        });

        // A click with an empty box does nothing; otherwise the message is sent, the partner is
        // recorded in the inbox list and the sent sound plays.
        buttonSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String chat_message = "" + chatText.getText();
                if (chat_message.length() == 0) return;
                sendChatMessage();
                Utility.put_inboxuser(Chat_UI.this, remote_user.id);
                Utility.play_sent(Chat_UI.this);
            }
        });

        // ALWAYS_SCROLL makes the list follow new rows, and the observer below also selects the
        // last row on every change, including the bulk load from populate_chat.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(chatArrayAdapter);

        //to scroll the list view to bottom on data change
        chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                listView.setSelection(chatArrayAdapter.getCount() - 1);
            }
        });
        // Runs last so the adapter and the scroll observer are already in place when the stored
        // messages are added.
        populate_chat();

    }

    private ChatArrayAdapter chatArrayAdapter;

    /**
     * Shows the box's text as an own message, stores it locally with the "<R>" marker that
     * populate_chat reads back as sent, clears the box and then posts the text. The text is
     * captured before the box is cleared. For "hi" the stored fragment is "<C><R>hi<C>".
     */
    private boolean sendChatMessage() {
        String message = "" + chatText.getText();
        if (message.length() == 0) return true;
        add_log_server += "\n" + "USR : " + message.toString();
        chatArrayAdapter.add(new ChatMessage(false, message, "", ""));

        String msg = "<C><R>" + message + "<C>";
        Utility.put_message(Chat_UI.this, remote_user.id, msg);

        chatText.setText("");
        send_chat_message_Server(message);
        return true;
    }

    /**
     * Posts the message to the server. The response content is ignored, since the message is
     * already stored and shown locally; a failure tells the user it was not sent.
     */
    void send_chat_message_Server(String message) {
        // The logged and posted text pass through Utility.remove_chars_on_message, while the local
        // copy and the screen keep the text as typed.
        TAG.L("usename " + Utility.get_username(Chat_UI.this));
        TAG.L("remote_user.id : " + remote_user.id);
        TAG.L("message : " + Utility.remove_chars_on_message(message));

        NetService service = NetService.get_Chat_Live_send_message_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("sender_username", Utility.get_username(Chat_UI.this));
        service.add_Post_Data("receiver_username", remote_user.id);
        service.add_Post_Data("message", Utility.remove_chars_on_message(message));
        new Net_API(service, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing()) return;
                        if (serverResponse == null) return;
                        if (serverResponse.length() == 0) return;

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing()) return;
                        Toast.makeText(Chat_UI.this, "Message not sent", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Pings the live-user service at once, then after 3000 ms polls for messages and calls itself
     * again, so while resumed both the live ping and the receive poll go out about every 3
     * seconds. The chain ends when a tick finds the activity finishing or paused, or when onPause
     * removes the pending run.
     */
    void set_receivemsg_every_3sec() {
        send_add_live_username();
        handler.postDelayed(new Runnable() {
            public void run() {
                TAG.L("in thread running");
                if (isFinishing()) return;
                if (ispaused) return;
                TAG.L("in thread start again");
                send_receive_message_Server();
                set_receivemsg_every_3sec();
            }
        }, 3000);
    }

    /**
     * Asks the server for messages waiting for this device's username. A non-empty reply goes to
     * process_received_message on the UI thread, and a failure is ignored, so the next tick tries
     * again.
     */
    void send_receive_message_Server() {
        TAG.L("receving get_Chat_Live_receive_message_Service");

        NetService service = NetService.get_Chat_Live_receive_message_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("username", Utility.get_username(Chat_UI.this));
        new Net_API(service, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing()) return;
                        if (serverResponse == null) return;
                        if (serverResponse.length() == 0) return;
                        process_received_message(serverResponse);

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    void process_received_message(String response) {
        TAG.L(response);
        Chat_UI.this.saveMessages(Chat_UI.this, response);
    }

    /**
     * Parses a reply made of "<C>"-separated records, each "sender<U>text". For
     * "<C>7_Ann<U>hello<C>" the split gives "" and "7_Ann<U>hello"; the empty piece is skipped,
     * and the record becomes sender "7_Ann" with text "hello". A record whose split does not give
     * exactly two parts, such as one whose text contains "<U>", is skipped. Each accepted message
     * is stored under its sender with the "<L>" marker.
     */
    public void saveMessages(Activity context, String message) {
        String[] updates = (message.trim()).split("<C>");
        for (int i = 0; i < updates.length; i++) {
            if (updates[i].trim().length() <= 0) continue;
            String[] keyandvalues = updates[i].trim().split("<U>");
            if (keyandvalues.length != 2) continue;
            String user_id = keyandvalues[0].trim();
            String text = keyandvalues[1].trim();

            //add new message to exisiting list
            Utility.put_message(context, user_id, "<C><L>" + text + "<C>");

            // Messages from the open partner appear at once and play the received sound; they
            // leave the unread count alone, since onCreate already cleared it.
            if (user_id.trim().equals(remote_user.id)) {
                chatArrayAdapter.add(new ChatMessage(true, text, "", ""));
                Utility.play_msg_received(Chat_UI.this);
            } else {
                String title = "";
                // Any exception while building the toast is swallowed, so the inbox and count
                // updates below still run.
                try {
                    // The toast title is the part after the first underscore, so "7_Ann" shows
                    // "Ann"; an id with no underscore, or one that starts with it, leaves the
                    // title empty.
                    if (user_id.indexOf("_") > 0) title = user_id.substring(user_id.indexOf("_") + 1);
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.toast_layout_root));
                    TextView txt = layout.findViewById(R.id.text);
                    txt.setText("New Message - " + title);
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }

                // Other senders are added to the inbox, and their unread count goes up by one per
                // message, so 2 messages from "7_Ann" in one reply add 2.
                Utility.put_inboxuser(Chat_UI.this, user_id);
                int new_m_count = Utility.get_new_messages_count(Chat_UI.this, user_id);
                Utility.put_new_message_count(Chat_UI.this, user_id, new_m_count + 1);
            }
        }
    }


    /**
     * Both chains start here rather than in onCreate, so they restart after every pause; each
     * starter sends a live ping at once, so resuming sends two.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ispaused = false;
        set_receivemsg_every_3sec();
        set_live_every_3_min();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending runnables are dropped, so none carries on beside the fresh chains that onResume
        // starts.
        ispaused = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Keeps this user marked live with a ping now and then one every 180000 ms (3 minutes), ending
     * the same way as the message chain.
     */
    void set_live_every_3_min() {
        send_add_live_username();
        handler.postDelayed(new Runnable() {
            public void run() {
                TAG.L("in thread running");
                if (isFinishing()) return;
                if (ispaused) return;
                TAG.L("in thread start again");
                send_add_live_username();
                set_live_every_3_min();
            }
        }, 1000 * 60 * 3);
    }

    /**
     * Registers this device's username as live; the reply content and any failure are ignored.
     */
    void send_add_live_username() {
        NetService service = NetService.get_Chat_Live_add_live_user_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("username", Utility.get_username(Chat_UI.this));
        new Net_API(service, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing()) return;
                        if (serverResponse == null) return;
                        if (serverResponse.length() == 0) return;

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Removes this device's username from the live list; the reply content and any failure are
     * ignored.
     */
    void send_remove_live_username() {
        NetService service = NetService.get_Chat_Live_remove_live_user_Service();
        service.add_Post_Data("APPVER", MainActivity.APP_VER);
        service.add_Post_Data("username", Utility.get_username(Chat_UI.this));
        new Net_API(service, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing()) return;
                        if (serverResponse == null) return;
                        if (serverResponse.length() == 0) return;

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the conversation from this partner's stored string. A stored
     * "<C><R>hi<C><C><L>yo<C>" splits on "<C>" into "", "<R>hi", "" and "<L>yo"; the empty pieces
     * are skipped, "hi" is shown as sent and "yo" as received. A piece that carries neither marker
     * is dropped.
     */
    void populate_chat() {
        String message = Utility.get_message(Chat_UI.this, remote_user.id).trim();
        String[] updates = message.split("<C>");

        for (int i = 0; i < updates.length; i++) {
            if (updates[i].trim().length() <= 0) continue;
            String text = updates[i].trim();

            if (text.contains("<L>")) {
                text = text.replace("<L>", "");
                chatArrayAdapter.add(new ChatMessage(true, text, "", ""));
                chatText.setText("");
            } else if (text.contains("<R>")) {
                text = text.replace("<R>", "");
                chatArrayAdapter.add(new ChatMessage(false, text, "", ""));
                chatText.setText("");
            }

        }

    }

    //----------report------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The report item opens the reason dialog; any other item goes to the default handling.
        if (id == R.id.report) {
            report();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a cancelable dialog that lists reasons as radio buttons. Pressing the report button
     * sends the checked button's trimmed text, and the dialog closes whether or not anything was
     * sent.
     */
    public void report() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.report_chat, null);


        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        Button report_button = view.findViewById(R.id.report_button);
        report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected_id = radioGroup.getCheckedRadioButtonId();
                RadioButton b = view.findViewById(selected_id);
                // With nothing checked the group returns -1, no view is found and no report is
                // sent.
                if (b != null) {
                    if (selected_id > -1) {
                        String title = "" + b.getText();
                        report_post(title.trim());
                    }
                }
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Shows a non-cancelable progress dialog and posts the reason under "REPORT" to the log
     * server. Cancel closes the dialog; the request still completes, but its reply is ignored.
     */
    void report_post(String title) {
        final Dialog dialog = new Dialog(Chat_UI.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        Button cancel = dialog.findViewById(R.id.cancel);
        TextView upload_info = dialog.findViewById(R.id.upload_info);
        upload_info.setText("Reporting Please wait...");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Chat_UI.this, "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();


        NetService_LOG_Server service = NetService_LOG_Server.get_Chat_LOG_Service();
        service.add_Post_Data("REPORT", title);
        new Net_API_LOG_Server(service, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing() || !dialog.isShowing()) return;
                        // The alert and toast depend only on a non-empty reply.
                        if (serverResponse != null) {
                            if (serverResponse.length() != 0) {
                                report_alert();
                                Toast.makeText(Chat_UI.this, "Reported Successfully...", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // The progress dialog is closed whether or not the reply was empty.
                        if (isFinishing()) return;
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isFinishing() || !dialog.isShowing()) return;
                        dialog.dismiss();
                        Toast.makeText(Chat_UI.this, "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Confirms the report; pressing OK deletes the stored conversation with this partner and
     * closes the chat screen.
     */
    void report_alert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Thanks. We've received your report. if we find this content to be in violation, we will remove it.");
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utility.delete_message(Chat_UI.this, remote_user.id);
                        finish();//close activity
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

}
