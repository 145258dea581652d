/*
 * Runs a polled group chat screen. onCreate wires up the list, adapter, send button and Enter key,
 * then starts a self-rescheduling timer. Each round calls get_Chat, which fetches the room and
 * hands the text to process_Chat, and process_Chat appends unseen rows to both the adapter and
 * shown_messages. Sending goes through sendChatMessage, which shows the message locally and posts
 * it with send_chat_to_server. Polling only does work while stop_update is false (between onResume
 * and onPause) and no request is in flight; network callbacks are moved onto the UI thread before
 * they touch views.
 */
package girls.phone.numbersapz.chatroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Chat room screen. It polls the server every 7 s and appends only rows not already in
 * shown_messages. Typed messages are shown locally at once and also posted to the server.
 */
public class Chat_Room_Activity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares it; process_Chat drops any new row whose
     * name equals it.
     */
    public static String reported_member_name = "";

    Intent intent;
    IntentFilter mIntentFilter;
    /**
     * Set by the Yes button in alert() and read in onDestroy.
     */
    Boolean isDISCONNECTED = false;

    private ChatArrayAdapter chatArrayAdapter;
    private ListView listView;
    private Button buttonSend;
    private EditText chatText;
    private boolean side = false;

    private int scrollViewPos;

    boolean inbackground = false;
    /**
     * Holds the text of the latest send attempt; sendChatMessage overwrites it on every call.
     */
    String message = "";
    /**
     * True while a room request is in flight. get_Chat will not start another, and both network
     * callbacks reset it on the UI thread, so at most one request runs at a time.
     */
    boolean is_LOADING_CHAT_ROOM = false;
    /**
     * Starts true, so no poll does work until onResume clears it, and onPause sets it again; the
     * room is only fetched while the screen is in the foreground. sendChatMessage also clears it.
     */
    boolean stop_update = true;
    boolean scrolled_end = false;
    LinearLayout loading;
    /**
     * Every message on screen, both local and fetched. process_Chat compares incoming rows against
     * it, so anything added to the adapter must also be added here.
     */
    ArrayList<ChatMessage_Room> shown_messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_chat);

        TAG.L("" + Utility.get_chat_count(this) + " chat count");

        if (!MainActivity.ISDEBUG) {
            MainActivity.show_Ads(this);
        }
        // Replaced by " Online" when set_online's delay ends.
        getSupportActionBar().setTitle("Connecting Room...");

        loading = findViewById(R.id.loading);
        buttonSend = findViewById(R.id.buttonSend);
        listView = findViewById(R.id.listView1);
        chatArrayAdapter = new ChatArrayAdapter(getApplicationContext(), R.layout.chat_singlemessage,this);
        listView.setAdapter(chatArrayAdapter);

        // The scroll listener only logs positions and changes no state.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                TAG.L(listView.getFirstVisiblePosition() + " -F VISIBLE");
                TAG.L(listView.getLastVisiblePosition() + " -L VISIBLE");
                TAG.L(chatArrayAdapter.getCount() + " -getCount");
                TAG.L("" + ((chatArrayAdapter.getCount() - listView.getLastVisiblePosition())) + " -if");
                TAG.L(scrolled_end + " - scrolled_end in scrollstatechanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        chatText = findViewById(R.id.chatText);
        chatText.setHint("Type a message");
        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                chatText.getText().length();
            }
        });
        chatText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN sends, so one Enter press does not send twice. It takes the send
                // button's path, and returning true consumes the key, so no newline is inserted.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    buttonSend.performClick();
                    return true;
                }
                return false;
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An empty box does nothing at all, while a one-character message reaches
                // sendChatMessage and gets its toast there.
                if (("" + chatText.getText()).length() == 0) {
                    return;
                } else {
                    sendChatMessage();
                    // The box is cleared only when the message was accepted.
                    if (("" + chatText.getText()).length() == 0) play_msg_sent();
                }

            }
        });
        // With ALWAYS_SCROLL the list moves to the bottom whenever rows are added, and the
        // observer below does the same by selecting the last row.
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
        loading.setVisibility(View.GONE);
        // set_online only changes the title after a random delay, and Load_Chats makes its first
        // fetch 7 s after this call.
        set_online();
        Load_Chats();

    }

    protected void onPause() {
        super.onPause();
        stop_update = true;
        inbackground = true;
    }

    protected void onResume() {
        super.onResume();
        stop_update = false;
        inbackground = false;
    }

    /**
     * Rejects messages shorter than two characters with a toast. Always returns true.
     */
    private boolean sendChatMessage() {
        message = "" + chatText.getText();
        // Example: "a" has length 1 and gets only a toast, and the box keeps its text so onClick
        // plays no sound; "hi" has length 2 and is shown, posted and cleared.
        if (message.length() > 1) {
            // Local messages are built with false as the first argument and an empty ID, while
            // fetched ones use true and the server's ID; process_Chat's second check relies on
            // this by matching your own rows on name and text alone.
            ChatMessage_Room mm = new ChatMessage_Room(false, message, "", "", Utility.get_real_username(this), "");
            chatArrayAdapter.add(mm);
            // Must go into shown_messages as well as the adapter, or the next poll would show the
            // same message a second time.
            shown_messages.add(mm);

            // The message stays on screen whatever the post returns, because neither callback
            // removes it.
            send_chat_to_server(message);
            chatText.setText("");
            side = false;
            // Sending turns polling back on.
            stop_update = false;
        } else {
            Toast.makeText(this, "Type more than one char", Toast.LENGTH_SHORT).show();

        }
        return true;
    }

    /**
     * Posts the app version, the user's name and the text. The reply is only logged and a failure
     * is ignored.
     */
    void send_chat_to_server(String message) {
        NetService mService = NetService.get_Chat_room_send_chat_Service();
        mService.add_Post_Data("APPVER", MainActivity.APP_VER);
        mService.add_Post_Data("NAME", Utility.get_real_username(this));
        mService.add_Post_Data("CHAT", message);
        new Net_API(mService, this, new Net_Listener() {
            @Override
            public void onSuccess(String serverResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        TAG.L("chat room = " + serverResponse);
                    }
                });

            }

            @Override
            public void onFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the report item is handled here; other ids go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.report) {
            report();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cancelable dialog from R.layout.report. Its button trims the text, passes it to
     * report_post and closes this dialog while the progress dialog waits for the request.
     */
    public void report() {
        View promptsView = this.getLayoutInflater().inflate(R.layout.report, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(Chat_Room_Activity.this).create();
        alertDialog.setTitle("Report member");
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        final EditText etComments = promptsView.findViewById(R.id.report_text);
        Button button_upload = promptsView.findViewById(R.id.report_button);
        button_upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String message = "" + etComments.getText();
                report_post(message.trim());
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(promptsView);
        alertDialog.show();
    }

    /**
     * Sends the report text with a progress dialog that its Cancel button, the reply or a failure
     * closes. Cancelling hides the dialog; the request still completes, but its reply is ignored.
     */
    void report_post(String comment) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close it, so only the Cancel button or a callback can.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        Button btnCancel = dialog.findViewById(R.id.cancel);
        TextView upload_info = dialog.findViewById(R.id.upload_info);
        upload_info.setText("Reporting Please wait...");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Toast.makeText(Chat_Room_Activity.this, "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

        NetService_LOG_Server mService = NetService_LOG_Server.get_Chat_LOG_Service();
        // Only the report text is posted.
        mService.add_Post_Data("REPORT", comment);
        new Net_API_LOG_Server(mService, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A dismissed dialog means the user cancelled, so the late reply is
                        // dropped without a toast.
                        if (!dialog.isShowing()) return;
                        // A null or empty reply shows no confirmation; the dialog is just closed
                        // below.
                        if (serverResponse != null && serverResponse.length() != 0) {
                            report_alert();
                            Toast.makeText(Chat_Room_Activity.this, "Reported Successfully...", Toast.LENGTH_SHORT).show();
                        }
                        if (isFinishing()) return;
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing() || isFinishing()) return;
                        dialog.dismiss();
                        Toast.makeText(Chat_Room_Activity.this, "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * Shows a one-button confirmation, and OK only closes it.
     */
    void report_alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Chat_Room_Activity.this);
        alertDialog.setMessage("We will investigate this member...");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    @Override
    protected void onDestroy() {
        if (isDISCONNECTED) {

        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void alert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Chat_Room_Activity.this);
        // The title is changed before the dialog shows, and neither button restores it.
        getSupportActionBar().setTitle("Disconnect Chat?");
        alertDialogBuilder
                .setMessage("Do you really want to disconnect chat?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only records the choice; the dialog closes and the activity keeps
                        // running.
                        isDISCONNECTED = true;
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    void english_dialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Chat_Room_Activity.this);
        alertDialog.setMessage("Chat in English. because user from another language also.");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    void play_msg_sent() {
        // The sent sound plays after a delay from Utility.random with bounds of 100 and 300 ms.
        int rand = Utility.random(100, 300);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                play_sent();
            }
        }, rand);
    }

    /**
     * Two chained Handler delays: after a wait with bounds of 900–2000 ms the title reads
     * "Typing...", then wait_and_send_reply waits a further 1000–3000 ms, plays the received sound
     * and sets the title back to "Online".
     */
    void wait_and_send_reply_now(final String mgg) {

        int rand = Utility.random(900, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_status("Typing...");
                wait_and_send_reply(mgg);
            }
        }, rand);
    }

    void wait_and_send_reply(final String mgg) {

        int rand = Utility.random(1000, 3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                play_msg_received();
                set_status("Online");
            }
        }, rand);
    }

    /**
     * Reaches the same end state as wait_and_send_reply, with no delay.
     */
    void quick_send_reply(final String mgg) {
        play_msg_received();
        set_status("Online");
    }

    void play_sent() {
        // Each sound gets a new MediaPlayer, so overlapping sounds each own a player, and the
        // completion listener releases it once playback ends.
        final MediaPlayer mp = MediaPlayer.create(Chat_Room_Activity.this, R.raw.ok);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    void play_msg_received() {
        // Same player lifecycle as play_sent, with the incoming-message sound.
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.incon_msg);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    void set_online() {
        int rand = Utility.random(1000, 3000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_status("Online");
            }
        }, rand);

    }

    void set_status(String msg) {
        // The leading space is part of every title set here, so "Online" shows as " Online".
        getSupportActionBar().setTitle(" " + msg);
    }

    /**
     * Schedules a one-shot task 7 s out on a new Timer. After calling get_Chat the task schedules
     * the next round, which gives a steady 7 s loop. The loop ends once the activity is finishing
     * or destroyed.
     */
    void Load_Chats() {
        //Creating a timer
        Timer timer = new Timer();

        //Creating object of TimerTask abstract class
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // get_Chat runs on the Timer's thread and returns early when finishing, paused or
                // busy, so on those rounds the reschedule below still happens.
                get_Chat();

                // The next round is scheduled only after get_Chat returns, on a fresh Timer.
                if (!isFinishing() && !isDestroyed()) Load_Chats();
            }
        };

        //Runs once after the delay; the task reschedules itself
        timer.schedule(timerTask, 7000);	//1000ms = 1sec
    }

    void get_Chat() {
        TAG.L("bef getting update");
        if(isFinishing()) return;
        if (is_LOADING_CHAT_ROOM) {
            return;
        }
        if (stop_update) {
            return;
        }
        // Set before the request so that a later round arriving before the reply sees it and
        // skips.
        is_LOADING_CHAT_ROOM = true;
        TAG.L("getting update");
        NetService mService = NetService.get_Chat_room_Service();
        mService.add_Post_Data("APPVER", MainActivity.APP_VER);
        new Net_API(mService, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                TAG.L(serverResponse);


                // Handled on the UI thread because process_Chat changes the adapter and
                // shown_messages.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here leaves is_LOADING_CHAT_ROOM set, so a finishing activity
                        // starts no more requests.
                        if (isFinishing()) return;
                        if (serverResponse != null) {
                            if (serverResponse.length() != 0) {
                                // Trimmed so surrounding whitespace does not end up in the first
                                // ID or the last chat field.
                                String data = serverResponse.trim();
                                process_Chat(data);
                                TAG.L("updated");
                            }

                        }
                        is_LOADING_CHAT_ROOM = false;
                    }
                });

            }

            @Override
            public void onFailure(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TAG.L(result);
                        is_LOADING_CHAT_ROOM = false;

                    }
                });

            }
        });
    }

    void process_Chat(String data) {
        // One message per line, fields separated by <N>: ID, name, chat

        String[] records = data.split("\n");
        boolean isNewMessage = false;
        String my_name = Utility.get_real_username(this);
        for (int i = 0; i < records.length; i++) {
            String row = records[i];

            // Rows with fewer than three fields are skipped and fields after the third are
            // ignored. Example: "12<N>user1<N>hi" gives ID 12, name user1 and chat hi.
            String[] arr = row.split("<N>");
            if (arr.length < 3) {
                continue;
            }
            TAG.L(row);

            String ID = arr[0];
            String name = arr[1];
            String chat = arr[2];
            boolean isfound = false;
            // A linear scan over everything shown, so each poll costs rows × shown messages
            // comparisons.
            for (int u = 0; u < shown_messages.size(); u++) {
                // A fetched row matches an earlier fetched row only when ID, name and text all
                // agree.
                if (shown_messages.get(u).ID.equals(ID) && shown_messages.get(u).name.equals(name) && shown_messages.get(u).message.equals(chat)) {

                    isfound = true;
                    break;
                }
                TAG.L((name.equals(my_name)) + " - " + (shown_messages.get(u).name.equals(name)) + " - " + (shown_messages.get(u).message.equals(chat)));
                TAG.L((shown_messages.get(u).message + " - " + chat));
                // Your own messages were added locally with an empty ID, so they are matched on
                // name and text instead. Example: after you send "hello" as user1, the row
                // 12<N>user1<N>hello fails the ID check but passes this one and is not shown
                // twice.
                if (name.equals(my_name) && shown_messages.get(u).name.equals(name) && shown_messages.get(u).message.equals(chat)) {
                    isfound = true;
                    break;
                }
            }
            if (isfound == false) {
                // Rows from the reported name are skipped without being added to shown_messages,
                // so every poll checks them again.
                if (name.equals(reported_member_name)) {
                    continue;
                }
                ChatMessage_Room mm = new ChatMessage_Room(true, chat, "", "", name, ID);
                shown_messages.add(mm);
                chatArrayAdapter.add(mm);
                chatArrayAdapter.notifyDataSetChanged();
                isNewMessage = true;
            }
        }
        // One sound per poll, however many rows were new.
        if (isNewMessage) {
            play_msg_received();
        }
    }
}
