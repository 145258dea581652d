package girls.phone.numbersapz.chat;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import girls.phone.numbersapz.Profile;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.TAG;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class ChatActivity extends AppCompatActivity {

    Profile remote_user;
    private ChatArrayAdapter chatArrayAdapter;
    private ListView listView;
    private EditText chatText;
    private Button buttonSend;
    Intent intent;
    Boolean isDISCONNECTED = false;
    private boolean side = false;
    String old_txt = "";
    int user_chat_message_count = 0;
    boolean is_LOADING = false;
    String data = "";
    String whats_number = "";
    String data_one_reply = "";
    String data_two_reply = "";
    String data_three_reply = "";
    String data_stage = "";
    String data_stage_2_question = "";
    String data_stage_2_auto_hot_chat = "";

    ArrayList<String> images = new ArrayList<>();
    int showed_image_count = 0;
    String data_images = "";
    String data_stage_video = "";

    boolean inbackground = false;

    String Stranger_Firebase_Token = "";
    String Stranger_Name = "";
    String Stranger_ID = "";
    boolean isconnected = false;
    String message = "";

    BroadcastReceiver mReceiver;
    IntentFilter mIntentFilter;
    PowerManager.WakeLock wakeLock;

    String save_pre_sent_msg = "";
    String pre_text = "";
    LinearLayout loading;

    String user_age = "";

    int stage = 1;
    boolean can_send_video = false;

    int auto_hot_chat_count = -1;
    int auto_hot_chat_user_message_count = 0;

    String add_log_server = "";
    boolean whatsapp_number_sent = false;

    int count_backpressed = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_chat);
        TAG.L(Utility.get_chat_count(this) + " chat count");

        if (!MainActivity.ISDEBUG) MainActivity.show_Ads(this);

        showed_image_count = 0;
        user_chat_message_count = 0;
        whatsapp_number_sent = false;
        save_pre_sent_msg = "";
        stage = 1;

        remote_user = getIntent().getExtras().getParcelable("value");
        if (Utility.random(0, 1) == 0) {
            remote_user.marriage_status = "single";
            remote_user.partner = "bf";
        } else {
            remote_user.marriage_status = "married";
            remote_user.partner = "husband";
        }
        remote_user.boo = "" + Utility.random(32, 36);
        remote_user.weight = "" + Utility.random(50, 70);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        wakeLock.acquire();

        getSupportActionBar().setTitle(remote_user.name + " Connecting...");
        register_receiver();
        loading = findViewById(R.id.loading);

        buttonSend = findViewById(R.id.buttonSend);
        listView = findViewById(R.id.listView1);

        chatArrayAdapter = new ChatArrayAdapter(getApplicationContext(), R.layout.chat_singlemessage, this);
        listView.setAdapter(chatArrayAdapter);

        chatText = findViewById(R.id.chatText);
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
                chatText.getText().length();
            }
        });
        chatText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press, the same way the send button does
                    buttonSend.performClick();
                    return true;
                }
                return false;
            }
        });
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String text = "" + chatText.getText();
                if (text.length() == 0) return;
                sendChatMessage();
                user_chat_message_count += 1;
                show_image();
                if (stage == 4) {
                    set_status("Offline");
                    Toast.makeText(ChatActivity.this, "User Offline", Toast.LENGTH_SHORT).show();
                } else {
                    play_msg_sent();
                }
            }
        });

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
        connect();
        connect_get_onereply_msg();
        connect_get_tworeply_msg();
        connect_get_threereply_msg();
        connect_get_stage_msg();
        connect_get_stage_2_question();
        connect_get_stage_2_hot_chat();
        connect_get_images();
        connect_get_stage_video();
        connect_get_whatsappnumber_msg();

        set_online();
    }

    void connect() {
        NetService ns = NetService.get_Chat_List_Service();
        Utility.get_profile_count(this);
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            process_result(serverResponse);
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    void process_result(String data_new) {
        data = data_new;
    }


    //connect_get_whatsappnumber_msg
    void connect_get_whatsappnumber_msg() {
        NetService ns = NetService.get_whatsapp_number_Service();
        Utility.get_profile_count(this);
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);
        ns.add_Post_Data("CHATCOUNT", "" + Utility.get_chat_count(this));

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            final String data = serverResponse.trim();
                            TAG.L("NUMB = " + data);
                            if (data.length() == 13) {
                                whats_number = data;
                            }

                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    //connect_get_onereply_msg
    void connect_get_onereply_msg() {
        NetService ns = NetService.get_Chat_oneReply_Service();
        Utility.get_profile_count(this);
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            process_result_onereply(serverResponse);
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    void process_result_onereply(String data_new) {
        data_one_reply = data_new;
    }


    //connect_get_tworeply_msg
    void connect_get_tworeply_msg() {
        NetService ns = NetService.get_Chat_twoReply_Service();
        Utility.get_profile_count(this);
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            process_two_reply(serverResponse);
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    void process_two_reply(String data_new) {
        data_two_reply = data_new;
    }


    //connect_get_threereply_msg
    void connect_get_threereply_msg() {
        NetService ns = NetService.get_Chat_threeReply_Service();
        Utility.get_profile_count(this);
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            process_three_reply(serverResponse);
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    void process_three_reply(String data_new) {
        data_three_reply = data_new;
    }

    //connect_get_stage_msg
    void connect_get_stage_msg() {
        NetService ns = NetService.get_Chat_stage_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            process_stage(serverResponse);
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    void process_stage(String data_new) {
        data_stage = data_new;
    }


    //connect_get_stage_2_question
    void connect_get_stage_2_question() {
        NetService ns = NetService.get_Chat_stage_2_question_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            data_stage_2_question = serverResponse;
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    //connect_get_stage_2_hot_chat
    void connect_get_stage_2_hot_chat() {
        NetService ns = NetService.get_Chat_stage_2_hot_chat_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            data_stage_2_auto_hot_chat = serverResponse;
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    void connect_get_images() {
        NetService ns = NetService.get_images_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);
        ns.add_Post_Data("CHATCOUNT", "" + Utility.get_chat_count(this));

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            data_images = serverResponse.trim();
                            final String[] list_images = data_images.split("<>");
                            Collections.addAll(images, list_images);
                            TAG.L(images.size() + "- IMG size");
                            TAG.L(images + " IMG size");
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    //connect_get_stage_video
    void connect_get_stage_video() {
        NetService ns = NetService.get_Chat_stage_video_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            data_stage_video = serverResponse;
                        }
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }

    //get_video_and_send
    void get_video_and_send() {
        TAG.L(" - getting chat count " + Utility.get_chat_count(this));
        TAG.L(" - getting video " + Utility.get_video_count(this));
        NetService ns = NetService.get_video_Service();
        ns.add_Post_Data("APPVER", MainActivity.APP_VER);
        ns.add_Post_Data("CHATCOUNT", "" + Utility.get_chat_count(this));
        ns.add_Post_Data("VIDEO_COUNT", "" + Utility.get_video_count(this));

        new Net_API(ns, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            final String data = serverResponse.trim();
                            TAG.L("result for gettign video " + data);
                            if (data != null && !data.isEmpty() && data.length() != 0) {
                                TAG.L("result for gettign video length!=0");
                                if (data.contains("<>")) {
                                    TAG.L("result for gettign contains <> " + data);
                                    // expected format: "<image url><><video url>"
                                    final String[] video = data.trim().split("<>");
                                    if (video.length != 2) {
                                        return;
                                    }
                                    final String image = video[0].trim();
                                    final String video2 = video[1].trim();
                                    TAG.L("if image " + image.startsWith("http"));
                                    TAG.L("image " + image);
                                    TAG.L("image " + image.charAt(0) + "-" + image.charAt(1) + "-" + image.charAt(2) + "-" + image.charAt(3) + "-" + image.charAt(4));
                                    TAG.L("video " + video2.charAt(0) + "-" + video2.charAt(1) + "-" + video2.charAt(2) + "-" + video2.charAt(3) + "-" + video2.charAt(4));
                                    TAG.L("image " + (int) (image.charAt(0)));
                                    TAG.L("if video " + video2.startsWith("http"));
                                    TAG.L("video " + video2);

                                    if (image.startsWith("http") && video2.startsWith("http")) {
                                        TAG.L("if passed " + data);
                                        add_log_server = add_log_server + "\nBOT : video : " + video2;
                                        chatArrayAdapter.add(new ChatMessage(true, "video", image, video2));
                                        Utility.increase_video_count(ChatActivity.this);
                                    }
                                }
                            }
                        }

                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                TAG.L("result for gettign video error " + error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    void show_image() {
        TAG.L("in show image function");
        if (images.size() <= 0) {
            TAG.L("no image for this chat");
            if (user_chat_message_count >= 4) {
                if (can_send_video_now(pre_text)) {
                    TAG.L("can send video now");
                    get_video_and_send();
                    if (!inbackground && !MainActivity.ISDEBUG) MainActivity.show_Ads(ChatActivity.this);
                }
            }
            return;
        }

        if (images.size() > showed_image_count) {
            if (user_chat_message_count == 4) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (images.size() > showed_image_count) {
                            add_log_server = add_log_server + "\nBOT : photo " + images.get(showed_image_count);
                            chatArrayAdapter.add(new ChatMessage(true, "", images.get(showed_image_count), ""));
                        }
                        showed_image_count += 1;
                        play_msg_received();
                        if (!MainActivity.ISDEBUG) MainActivity.show_Ads(ChatActivity.this);
                    }
                }, 7000);
            } else if (can_Send_Photos(pre_text.toLowerCase()) && user_chat_message_count > 4) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (images.size() > showed_image_count) {
                            add_log_server = add_log_server + "\nBOT : photo " + images.get(showed_image_count);
                            chatArrayAdapter.add(new ChatMessage(true, "", images.get(showed_image_count), ""));
                        }
                        showed_image_count += 1;
                        play_msg_received();
                        MainActivity.show_Ads(ChatActivity.this);
                    }
                }, 7000);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        inbackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        inbackground = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.report) {
            report();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void report() {
        final View dialogView = getLayoutInflater().inflate(R.layout.report_chat, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        final Button report_button = dialogView.findViewById(R.id.report_button);
        report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = dialogView.findViewById(selectedId);

                String value = "";
                if (radioButton != null && selectedId > -1) {
                    value = radioButton.getText() + "";
                    report_post(value.trim());
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    void report_post(String report) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        Button cancel = dialog.findViewById(R.id.cancel);
        TextView info = dialog.findViewById(R.id.upload_info);
        final String message = "Reporting Please wait...";
        info.setText(message);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ChatActivity.this, "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

        NetService_LOG_Server nsl = NetService_LOG_Server.get_Chat_LOG_Service();
        nsl.add_Post_Data("REPORT", report);

        new Net_API_LOG_Server(nsl, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing()) return;
                        if (serverResponse != null && !serverResponse.isEmpty() && serverResponse.length() != 0) {
                            report_alert();
                            Toast.makeText(ChatActivity.this, "Reported Successfully...", Toast.LENGTH_SHORT).show();
                        }
                        if (isFinishing()) return;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing() || isFinishing()) return;
                        dialog.dismiss();
                        Toast.makeText(ChatActivity.this, "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    void report_alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Thanks. We've received your report. if we find this content to be in violation, we will take action.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.create().show();
    }

    private boolean sendChatMessage() {
        message = "" + chatText.getText();
        if (message.length() == 0) return true;

        add_log_server = add_log_server + "\nUSR : " + chatText.getText().toString();
        chatArrayAdapter.add(new ChatMessage(side, "" + chatText.getText(), "", ""));
        pre_text = "" + chatText.getText();
        chatText.setText("");
        side = false;
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (wakeLock.isHeld()) wakeLock.release();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    void register_receiver() {
        mIntentFilter = new IntentFilter("COMMAND");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                String command_type = bundle.getString("COMMAND", "");
                if (command_type.equals("CONNECTED")) {
                    if (!isconnected) {
                        isconnected = true;
                        Stranger_Firebase_Token = bundle.getString("Stranger_Firebase_Token", "");
                        Stranger_Name = bundle.getString("Stranger_Name", "");
                        Stranger_ID = bundle.getString("Stranger_ID", "");
                        Toast.makeText(context, "Connected, say Hi", Toast.LENGTH_SHORT).show();
                        chatText.requestFocus();
                        getSupportActionBar().setTitle("Connecting to Stranger");
                        chatText.setHint("Connecting to Stranger...");
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInputFromWindow(chatText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                    }
                } else if (command_type.equals("CHAT_MESSAGE_RECEIVED")) {
                    getSupportActionBar().setTitle("Stranger Now Online...");
                    chatText.setHint("Stranger Now Online...");
                    final String message = bundle.getString("CHAT_MESSAGE", "");
                    String New_Firebase_Token = bundle.getString("Stranger_Firebase_Token", "");
                    if (New_Firebase_Token.equals(Stranger_Firebase_Token)) {
                        chatArrayAdapter.add(new ChatMessage(true, message, "", ""));
                    }
                } else if (command_type.equals("DISCONNECTED")) {
                    Toast.makeText(context, "Stranger Disconnected", Toast.LENGTH_SHORT).show();
                    String New_Firebase_Token = bundle.getString("Stranger_Firebase_Token", "");
                    if (New_Firebase_Token.equals(Stranger_Firebase_Token)) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInputFromWindow(chatText.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
                        finish();
                    }
                } else if (command_type.equals("TYPING")) {
                    String New_Firebase_Token = bundle.getString("Stranger_Firebase_Token", "");
                    if (New_Firebase_Token.equals(Stranger_Firebase_Token)) {
                        getSupportActionBar().setTitle("Stranger Typing...");
                        chatText.setHint("Stranger Typing...");
                    }
                }
            }
        };
        // From Android 13 a receiver for the app's own broadcasts is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mReceiver, mIntentFilter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(mReceiver, mIntentFilter);
    }


    public void alert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        getSupportActionBar().setTitle("Disconnect Chat?");
        alert.setMessage("Do you really want to disconnect chat?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isDISCONNECTED = true;
                dialog.dismiss();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    void send_replay() {
        TAG.L("in reply");
        TAG.L(old_txt + " - " + chatText);
        if (old_txt.equals("" + pre_text)) return;
        old_txt = "" + pre_text;

        find_stage(pre_text);

        if (images.size() != 0) {
            if (pre_text.toLowerCase().contains("photo") || pre_text.toLowerCase().contains("image") || pre_text.toLowerCase().contains("picture") || pre_text.toLowerCase().contains("video")) {
                return;
            }
        }

        if (pre_text.contains(" and ")) {
            int a = pre_text.indexOf(" and ");
            pre_text = pre_text.substring(0, a);
        }

        if (blockif_nice_message(pre_text)) return;

        // pick the line of the reply table whose question matches best
        String[] lines = data.split("\n");
        int highest_score = 0;
        int end = 0;
        for (int i = 0; i < lines.length; i++) {
            int score = Utility.fuzzyScore_my(lines[i].split(",")[0].toLowerCase(), pre_text.toLowerCase());
            if (score > highest_score) {
                highest_score = score;
                end = i;
            }
        }
        if (highest_score > 1000) {
            String[] dss = lines[end].split(",");
            if (dss.length == 2) {
                String[] res = dss[1].split("-");
                String latest = res[Utility.random(0, res.length - 1)];
                if (!save_pre_sent_msg.contains("<" + String.valueOf(end) + ">")) {
                    save_pre_sent_msg = save_pre_sent_msg + "<" + String.valueOf(end) + ">";
                    wait_and_send_reply_now(latest);
                } else {
                    send_okreply();
                }
            }
        } else {
            send_okreply();
        }
    }

    boolean blockif_nice_message(String pre_text_data) {
        String Kvalue = pre_text_data.toLowerCase();
        if (Kvalue.split(" ").length == 2 && Kvalue.endsWith("here?") || Kvalue.split(" ").length == 2 && Kvalue.endsWith("here")) {
            send_line(2);
            return true;
        }
        stage_2_auto_question_answer();

        String[] lines = data_three_reply.split("\n");
        for (int idr = 0; idr < lines.length; idr++) {
            if (lines[idr].length() <= 3) continue;
            String line_action = lines[idr];
            String[] eachline_action = line_action.split(",");
            eachline_action[0] = eachline_action[0].toLowerCase();
            if (eachline_action.length != 2) continue;
            int count = 0;
            String[] ss = eachline_action[0].split("-");
            for (int i = 0; i < ss.length; i++) {
                if (Kvalue.contains(ss[i])) {
                    if (!(Kvalue.equals(ss[i]) || Kvalue.contains(" " + ss[i]) || Kvalue.contains(ss[i] + " ") || Kvalue.startsWith(ss[i] + "") || Kvalue.endsWith(ss[i] + ""))) {
                        continue;
                    }
                    count += 1;
                    if (count == 3) {
                        if (eachline_action[1].contains("<EMPTY>")) return true;
                        final String[] res = eachline_action[1].split("-");
                        wait_and_send_reply(res[Utility.random(0, res.length - 1)]);
                        return true;
                    }
                }
            }
        }

        String[] lines_two = data_two_reply.split("\n");
        for (int idr = 0; idr < lines_two.length; idr++) {
            if (lines_two[idr].length() <= 3) continue;
            String line_action = lines_two[idr];
            String[] eachline_action = line_action.split(",");
            eachline_action[0] = eachline_action[0].toLowerCase();
            if (eachline_action.length != 2) continue;
            int count = 0;
            String[] ss = eachline_action[0].split("-");
            for (int i = 0; i < ss.length; i++) {
                if (Kvalue.contains(ss[i]) && (Kvalue.equals(ss[i]) || Kvalue.contains(" " + ss[i]) || Kvalue.contains(ss[i] + " ") || Kvalue.startsWith(ss[i] + "") || Kvalue.endsWith(ss[i] + ""))) {
                    count += 1;
                    if (count == 2) {
                        if (eachline_action[1].contains("<EMPTY>")) return true;
                        final String[] res = eachline_action[1].split("-");
                        wait_and_send_reply(res[Utility.random(0, res.length - 1)]);
                        return true;
                    }
                } else {
                    // the first keyword of the line must match
                    if (i == 0) {
                        break;
                    }
                }
            }
        }

        String[] lines_one = data_one_reply.split("\n");
        for (int idr = 0; idr < lines_one.length; idr++) {
            if (lines_one[idr].length() <= 3) continue;
            String line_action = lines_one[idr];
            String[] eachline_action = line_action.split(",");
            eachline_action[0] = eachline_action[0].toLowerCase();
            if (eachline_action.length != 2) continue;
            String[] ss = eachline_action[0].split("-");
            for (int i = 0; i < ss.length; i++) {
                if (Kvalue.contains(ss[i])) {
                    if (!(Kvalue.equals(ss[i]) || Kvalue.contains(" " + ss[i]) || Kvalue.contains(ss[i] + " ") || Kvalue.startsWith(ss[i] + "") || Kvalue.endsWith(ss[i] + ""))) {
                        continue;
                    }
                    if (eachline_action[1].contains("<EMPTY>")) return true;
                    final String[] res = eachline_action[1].split("-");
                    wait_and_send_reply(res[Utility.random(0, res.length - 1)]);
                    return true;
                }
            }
        }
        return false;
    }


    void send_line(int line_number) {
        String[] lines = data.split("\n");
        if (line_number >= lines.length) return;
        String line_action = lines[line_number];
        String[] eachline_action = line_action.split(",");
        if (eachline_action.length != 2) return;
        String[] res = eachline_action[1].split("-");
        String latest = res[Utility.random(0, res.length - 1)];
        if (!save_pre_sent_msg.contains("<" + String.valueOf(line_number) + ">")) {
            save_pre_sent_msg = save_pre_sent_msg + "<" + String.valueOf(line_number) + ">";
            wait_and_send_reply_now(latest);
        } else {
            send_okreply();
        }
    }

    void send_okreply() {
        String[] rd = new String[]{"ok", "hm", "hmm", "okay", "k"};
        String latest = rd[Utility.random(0, rd.length - 1)];
        wait_and_send_reply(latest);
    }

    void english_dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Chat in English. because user from another language also.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    void play_msg_sent() {
        TAG.L("playsent");
        int number = Utility.random(100, 300);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                play_sent();
                send_replay();
            }
        }, number);
    }

    void wait_and_send_reply_now(final String message) {
        int number = Utility.random(900, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_status("Typing...");
                wait_and_send_reply(message);
            }
        }, number);
    }

    void wait_and_send_reply(final String message) {
        int number = Utility.random(1000, 3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String changed_value = message.replace("<NAME>", remote_user.name).replace("<AGE>", remote_user.age).replace("<MARRIAGESTATUS>", remote_user.marriage_status).replace("<BOOBSIZE>", remote_user.boo).replace("<WEIGHT>", remote_user.weight).replace("<PARTNER>", remote_user.partner);
                add_log_server = add_log_server + "\nBOT : " + changed_value;
                chatArrayAdapter.add(new ChatMessage(true, changed_value, "", ""));
                play_msg_received();
                set_status("Online");
            }
        }, number);
    }

    void quick_send_reply(final String message) {
        String changed_value = message.replace("<NAME>", remote_user.name).replace("<AGE>", remote_user.age).replace("<MARRIAGESTATUS>", remote_user.marriage_status).replace("<BOOBSIZE>", remote_user.boo).replace("<WEIGHT>", remote_user.weight).replace("<PARTNER>", remote_user.partner);
        add_log_server = add_log_server + "\nBOT : " + changed_value;
        chatArrayAdapter.add(new ChatMessage(true, changed_value, "", ""));
        play_msg_received();
        set_status("Online");
    }

    void play_sent() {
        final MediaPlayer player = MediaPlayer.create(ChatActivity.this, R.raw.ok);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }


    void play_msg_received() {
        final MediaPlayer player = MediaPlayer.create(ChatActivity.this, R.raw.incon_msg);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }


    void set_online() {
        int number = Utility.random(1000, 3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                set_status("Online");
            }
        }, number);
    }

    void set_status(String status) {
        getSupportActionBar().setTitle(remote_user.name + " " + status);
    }

    void find_stage(String pre_text_data) {
        String Kvalue = pre_text_data.toLowerCase();
        String[] imd = data_stage.split("-");
        for (int idr = 0; idr < imd.length; idr++) {
            if (imd[idr].trim().length() > 0 && Kvalue.trim().contains(imd[idr].trim())) {
                if (stage <= 1) {
                    stage = 2;
                }
            }
        }
    }

    boolean can_send_video_now(String Kvalue) {
        try {
            Kvalue = Kvalue.toLowerCase();
            String[] imd = data_stage_video.toLowerCase().split("-");
            for (int idr = 0; idr < imd.length; idr++) {
                if (imd[idr].trim().length() > 0 && Kvalue.trim().contains(imd[idr].toLowerCase().trim())) {
                    can_send_video = true;
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    void stage_2_auto_question_answer() {
        if (stage <= 1) return;

        if (stage == 2) {
            String[] lines = data_stage_2_question.split("\n");
            ArrayList<String> list = new ArrayList<String>();
            Collections.addAll(list, lines);

            //shuffling the same ArrayList object using Collections.shuffle() method
            Collections.shuffle(list);

            for (int i = 0; i < list.size(); i++) {
                if (!MainActivity.pre_sent_msg.toLowerCase().contains(list.get(i).toLowerCase())) {
                    stage = 3;
                    MainActivity.pre_sent_msg = MainActivity.pre_sent_msg + " - " + list.get(i) + " - ";
                    wait_and_send_reply(list.get(i));
                    break;
                }
            }
        } else {
            TAG.L("STAGE - " + stage);
            TAG.L("auto_hot_chat_count - " + auto_hot_chat_count);
            auto_hot_chat_user_message_count += 1;
            int any_number_2_3 = Utility.random(2, 3);
            TAG.L("auto_hot_chat_user_message_count - " + auto_hot_chat_user_message_count);
            if (auto_hot_chat_user_message_count == any_number_2_3 || auto_hot_chat_user_message_count == 3) {
                auto_hot_chat_user_message_count = 0;
                send_auto_hot_chat();
            }
        }
    }

    void send_auto_hot_chat() {
        try {
            auto_hot_chat_count = auto_hot_chat_count + 1;
            if (auto_hot_chat_count >= 15) {
                stage = 4;
            }
            TAG.L("auto_hot_chat_count - " + auto_hot_chat_count);


            String[] lines = data_stage_2_auto_hot_chat.split("\n");
            if (lines[auto_hot_chat_count].length() <= 3) return;
            String line_action = lines[auto_hot_chat_count];
            String[] eachline_action = line_action.split(",");
            if (eachline_action.length != 2) return;
            String[] ss = eachline_action[1].split("-");
            ArrayList<String> list = new ArrayList<String>();
            Collections.addAll(list, ss);

            //shuffling the same ArrayList object using Collections.shuffle() method
            Collections.shuffle(list);
            TAG.L("size - " + list.size());
            for (int i = 0; i < list.size(); i++) {
                if (!MainActivity.pre_sent_msg.toLowerCase().contains(list.get(i).toLowerCase())) {
                    MainActivity.pre_sent_msg = MainActivity.pre_sent_msg + " - " + list.get(i) + " - ";
                    TAG.L("size " + list.get(i));
                    wait_and_send_reply(list.get(i));
                    break;
                }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            count_backpressed += 1;
            if (count_backpressed >= 2) {
                chat_log();
                finish();
                return true;
            }
            if (!(Utility.get_chat_count(this) == 1 || (Utility.get_chat_count(this) % 3) == 0)) {
                chat_log();
                finish();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        if (chatArrayAdapter.getCount() <= 10) {
            chat_log();
            finish();
            return true;
        }

        if (!whatsapp_number_sent) {
            whatsapp_number_sent = true;
            if (13 == whats_number.length()) {
                String changed_value = whats_number + " my WhatsApp Number";
                add_log_server = add_log_server + "\nBOT : " + changed_value;
                chatArrayAdapter.add(new ChatMessage(true, changed_value, "", ""));
            } else {
                return true;
            }
        }
        play_msg_received();
        return false;
    }

    void chat_log() {
        if (chatArrayAdapter.getCount() > 5)
            Utility.increase_chat_count(ChatActivity.this);
        TAG.L(Utility.get_chat_count(ChatActivity.this) + " chat count");
        NetService_LOG_Server nsl = NetService_LOG_Server.get_Chat_LOG_Service();
        nsl.add_Post_Data("CHATLOG", "Chat Count : " + Utility.get_chat_count(ChatActivity.this) + "\n\n" + add_log_server);

        new Net_API_LOG_Server(nsl, this, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                Log.d("MYRING", serverResponse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        is_LOADING = false;
                    }
                });
            }
        });
    }


    void send_wait_for_photo() {
        String[] msgs = new String[]{"pls wait dear", "plz wait i send", "ok im taking photo", "i will send photo", "hmm ok wait pls", "wait pls i send photo", "wait i send photo", "im taking wait pls", "pls im taking now wait", "taking photo one sec", "taking photo for u", "taking photo my dear"};
        int data_msgs = Utility.random(0, msgs.length - 1);
        String msg = msgs[data_msgs];
        quick_send_reply(msg);
    }


    boolean can_Send_Photos(String Kvalue) {
        try {
            String[] imd = {"photo", "image", "video", "picture", "foto", "number", "numbr", " pic", "phoot", "poatou", "send", "number"};
            Kvalue = Kvalue.toLowerCase();
            for (int idr = 0; idr < imd.length; idr++) {
                if (Kvalue.contains(imd[idr].toLowerCase())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


}
