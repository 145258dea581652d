/*
 * Pages through a server-sent batch of profiles one at a time, showing each photo with name and
 * age, and lets the user skip, chat with or report the profile on screen, or open the inbox or
 * chat room. connect() posts the stored profile count as FROM. process_result() parses the reply
 * into list and aligns current_item_pos with the count. set_profile() shows the entry at
 * current_item_pos and then advances it. Each action raises the stored count through
 * Utility.increase_profile_count before calling set_profile(), so the next fetch starts after the
 * profiles already passed. is_LOADING allows one fetch at a time. The ad helpers end in chat(),
 * WhatsApp or the dialer.
 */
package girls.phone.numbersapz;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.NetService_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_API_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.chat.ChatActivity;
import girls.phone.numbersapz.chatroom.Get_Name_Chat_Room;
import girls.phone.numbersapz.inbox_chat.Main_Inbox;

import java.net.URLEncoder;
import java.util.ArrayList;

public class List_Profile extends AppCompatActivity {
    ImageView cancel, photo, ok;
    TextView name;
    /**
     * True from connect() until its reply or failure has been handled on the UI thread; while it
     * is set, connect() returns without sending anything.
     */
    boolean is_LOADING = false;
    ArrayList<Profile> list = new ArrayList<>();
    /**
     * Index in list of the next profile set_profile() will show; after a profile is shown it
     * points one past that profile, so the one on screen is at current_item_pos - 1.
     */
    int current_item_pos = 0;
    /** The FROM that connect() sent with the request now answered, index 0 of its batch. */
    int requested_from = 0;
    LinearLayout chat_opt, inbox_livechat, whatsapp_call, report_pro;
    public InterstitialAd mInterstitialAd;
    /**
     * Static, so once an interstitial has been shown the flag stays true for every instance of
     * this activity in the process.
     */
    public static boolean ad_displayed = false;
    boolean ad_showed = false;
    /**
     * Loading dialog for load_InterstitialAD(); report_post() declares its own local dialog that
     * shadows this field.
     */
    Dialog dialog;
    LinearLayout locked_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView() below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getSupportActionBar() can return null, for example under a theme without an action bar;
        // the catch lets the screen open anyway.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
            //
        }
        setContentView(R.layout.list_profile);

        photo = findViewById(R.id.photo);
        cancel = findViewById(R.id.cancel);
        name = findViewById(R.id.name);
        ok = findViewById(R.id.ok);
        chat_opt = findViewById(R.id.chat_opt);
        inbox_livechat = findViewById(R.id.inbox_livechat);
        whatsapp_call = findViewById(R.id.whatsapp_call);
        report_pro = findViewById(R.id.report_pro);
        locked_layout = findViewById(R.id.locked_layout);
        locked_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chat();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first batch arrives there is nothing to skip, so the tap is ignored.
                if (list.size() <= 0) {
                    return;
                }
                // Each tap makes its own player, and the completion listener releases it once the
                // sound ends.
                final MediaPlayer player = MediaPlayer.create(List_Profile.this, R.raw.cancel);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        player.release();
                    }
                });
                // The count is raised before set_profile() so that any fetch started there asks
                // from the new position.
                Utility.increase_profile_count(List_Profile.this);
                set_profile();
            }
        });
        chat_opt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chat();
            }
        });


        inbox_livechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent read_intent = new Intent(List_Profile.this, Main_Inbox.class);
                startActivity(read_intent);
            }
        });

        whatsapp_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chat_room();
            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show_ad_and_start_chat() currently goes straight to chat(), so ok and chat_opt
                // behave the same.
                show_ad_and_start_chat();
            }
        });
        report_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report();
            }
        });


        // The screen stays empty until this first reply is processed.
        connect();
    }
    boolean isLocked_Profile() {
        // Always false, so no profile is treated as locked by this method.
        return false;
    }

    void show_ad_and_start_chat() {
        chat();
    }

    /**
     * Shows a cancelable dialog of report reasons; the report button sends the checked reason's
     * text, sends nothing if no reason is checked, and closes the dialog in both cases.
     */
    public void report() {
        LayoutInflater inflater = getLayoutInflater();

        final View view = inflater.inflate(R.layout.report_image_name, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(List_Profile.this).create();

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        Button buttonReport = view.findViewById(R.id.report_button);
        buttonReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = view.findViewById(selectedId);
                // getCheckedRadioButtonId() returns -1 when nothing is checked, and no button is
                // then found.
                if (radioButton != null && selectedId > -1) {
                    String radioValue = "" + radioButton.getText();

                    report_post(radioValue.trim());

                }
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();

    }

    void report_post(String msg) {
        // Non-cancelable progress dialog. It is closed by the reply, a failure or its cancel
        // button; after a cancel the reply is ignored.
        final Dialog dialog = new Dialog(List_Profile.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        final Button cancel_image = dialog.findViewById(R.id.cancel);
        TextView upload_info = dialog.findViewById(R.id.upload_info);
        upload_info.setText("Reporting Please wait...");

        cancel_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Toast.makeText(List_Profile.this, "Report canceled", Toast.LENGTH_SHORT).show();
                if (List_Profile.this.isFinishing())
                    return;
                dialog.dismiss();


            }
        });

        dialog.show();


        // The reason text goes to the log server as the REPORT field; both callbacks move onto the
        // UI thread before they touch views.
        NetService_LOG_Server n = NetService_LOG_Server.get_Chat_LOG_Service();
        n.add_Post_Data("REPORT", "" + msg);
        Net_API_LOG_Server server = new Net_API_LOG_Server(n, List_Profile.this, new Net_Listener() {
            @Override
            public void onSuccess(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing()) return;
                        // An empty reply closes the progress dialog without the thanks alert or
                        // toast, so the profile is not advanced.
                        if (data != null && data.length() != 0) {
                            report_alert();
                            Toast.makeText(List_Profile.this, "Reported Successfully...", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        if (List_Profile.this == null) {
                            return;
                        }
                        if (List_Profile.this.isFinishing())
                            return;
                        if (dialog.isShowing()) {
                            if (List_Profile.this.isFinishing())
                                return;
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing() || List_Profile.this.isFinishing()) return;
                        dialog.dismiss();
                        Toast.makeText(List_Profile.this, "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        );


    }

    /**
     * The OK button on the thanks alert moves past the reported profile in the same way as a skip.
     */
    void report_alert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(List_Profile.this);


        builder.setMessage("Thanks. We've received your report. if we find this content to be in violation, we will remove it.");
        builder.setPositiveButton("OK"
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Utility.increase_profile_count(List_Profile.this);
                        set_profile();


                    }
                }
        );
        builder.create().show();

    }

    /**
     * Opens the chat-room screen and also advances to the next profile, so on return a new profile
     * is showing.
     */
    void chat_room() {
        if (list.size() <= 0) {
            return;
        }
        final MediaPlayer player = MediaPlayer.create(List_Profile.this, R.raw.ok);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.release();
            }
        });
        Intent create_chat = new Intent(List_Profile.this,
                Get_Name_Chat_Room.class);

        startActivity(create_chat);
        Utility.increase_profile_count(List_Profile.this);
        set_profile();

    }

    /**
     * Opens ChatActivity for the profile on screen, then advances. Any exception, such as an index
     * out of range, is swallowed and the tap does nothing.
     */
    void chat() {
        try {
            if (list.size() <= 0) {
                return;
            }
            final MediaPlayer player = MediaPlayer.create(List_Profile.this, R.raw.ok);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    player.release();
                }
            });
            Intent create_chat = new Intent(List_Profile.this,
                    ChatActivity.class);
            // Profile must be passable as an Intent extra for this call to compile.
            // set_profile() has already moved current_item_pos past the profile on screen.
            create_chat.putExtra("value", list.get(current_item_pos - 1));
            startActivity(create_chat);
            Utility.increase_profile_count(List_Profile.this);
            set_profile();
        } catch (Exception e) {
            //
        }
    }

    /**
     * Example: with a stored count of 20 the request carries FROM=20. If two skips happen before
     * the reply, the count becomes 22 and process_result() starts display at index 2.
     */
    void connect() {
        if (is_LOADING == true) {
            return;
        }
        is_LOADING = true;

        NetService n = NetService.get_Profile_List_Service();
        requested_from = Utility.get_profile_count(this);
        n.add_Post_Data("FROM", "" + requested_from);
        n.add_Post_Data("APPVER", "" + MainActivity.APP_VER);

        Net_API server = new Net_API(n, this, new Net_Listener() {
            @Override
            public void onSuccess(final String data) {

                // Logs the raw reply under the MYRING tag before it is handled.
                Log.d("MYRING", data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // only handle the result while the activity is still running
                        if (isFinishing()) {

                        } else {
                            if (data != null && data.length() != 0) {
                                process_result(data);
                            }
                        }

                        // Cleared only after process_result() has run, on success and on failure
                        // alike, so that a later skip or prefetch can fetch again.
                        is_LOADING = false;

                    }
                });
            }

            @Override
            public void onFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {

                        } else {

                        }

                        // A failure is not retried here; the next set_profile() call that runs out
                        // of or nears the end of the list fetches again.
                        is_LOADING = false;

                    }
                });
            }
        });
    }

    private void process_result(String data) {
        // Expected reply: one profile per line, each line holding name, age, thumbnail URL and
        // image URL separated by commas.
        String list_arr[] = data.split("\n");
        Profile temp;
        // Each batch starts at the profile on screen, so it replaces what the list held.
        list.clear();
        for (int i = 0; i < list_arr.length; i++) {

            temp = new Profile();
            String item_array[] = list_arr[i].split(",");

            // A line with any other field count is dropped, including a name or URL that contains
            // a comma, which gives five or more fields.
            if (item_array.length == 4) {

                temp.name = item_array[0].trim();
                temp.age = item_array[1].trim();
                temp.thumb_image = item_array[2].trim();
                temp.image = item_array[3].trim();

                list.add(temp);

            }
        }
        // Display carries on from the profile on screen now: taps made while the batch was on its
        // way have moved the stored count past the FROM that it starts at.
        current_item_pos = Utility.get_profile_count(this) - requested_from;
        if (list.size() == 0) {
            // No usable line in this batch, so another fetch is tried. The flag must be cleared
            // first, otherwise connect()'s guard would return without fetching. It stays set for
            // set_profile() below, whose prefetch would only ask again for this same batch.
            is_LOADING = false;
            connect();
        } else {
            set_profile();
        }


    }

    /**
     * If the cursor is past the end, this only starts a fetch and shows nothing. If it is within
     * five entries of the end, it prefetches and still shows. Example: with 10 entries, position 5
     * prefetches (5 + 5 >= 10) and position 4 does not.
     */
    void set_profile() {
        if (current_item_pos >= list.size()) {
            connect();
            return;
        }
        if (current_item_pos + 5 >= list.size()) {
            connect();
        }
        try {


            // Only image values starting with "http" are loaded; any other value leaves the
            // previous photo in place. Glide errors are swallowed.
            if (list != null && list.get(current_item_pos).image != null && list.get(current_item_pos).image.startsWith("http")) {


                Glide.with(this).load(list.get(current_item_pos).image).
                        placeholder(R.drawable.blur).into(photo);


            }

        } catch (Exception e) {
            //
        }
        // Records the image as viewed through MainActivity.put_VIEWED before showing name and age
        // joined by a space.
        MainActivity.put_VIEWED(list.get(current_item_pos).image, this);
        name.setText("" + list.get(current_item_pos).name + " " + list.get(current_item_pos).age);

        // Advanced after display, which is why chat() reads the previous index.
        current_item_pos++;
    }

    /**
     * Takes the number at MainActivity.number_count and shows a dialog that cannot be dismissed by
     * back or by tapping outside. Either button shows a StartApp ad and, 3000 ms later, opens
     * WhatsApp or the dialer with that number.
     */
    void whatsapp_call_fun() {
        try {


            ad_showed = false;
            final String number = MainActivity.number[MainActivity.number_count];

            // Snapshot of the index. whats_app() and p_call() advance number_count only while it
            // still equals this value, so a number already passed on is not skipped a second time.
            final int old = MainActivity.number_count;


            AlertDialog.Builder adb = new AlertDialog.Builder(List_Profile.this);
            adb.setCancelable(false);
            adb.setTitle("Watch Video get Number");
            adb.setMessage("Watch Full Video Ad get Whatsapp or Call");
            adb.setPositiveButton("Whatsapp", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    StartAppAd.showAd(List_Profile.this);
                    // The Handler is made on the UI thread inside the click callback, so the
                    // delayed run also happens there.
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override

                        public void run() {
                            whats_app(number, old);
                        }
                    }, 3000);
                }
            });


            adb.setNegativeButton("Call", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {


                    StartAppAd.showAd(List_Profile.this);
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override

                        public void run() {
                            p_call(number, old);
                        }
                    }, 3000);
                }
            });

            AlertDialog realDialog = adb.create();
            realDialog.setCanceledOnTouchOutside(false);
            realDialog.setCancelable(false);
            realDialog.show();
        }catch (Exception ee){

        }
    }

    /**
     * Advances the shared number index, then opens a WhatsApp send URL with the number and a
     * URL-encoded "Hi", limited to the WhatsApp package. If nothing resolves it, nothing happens;
     * encoding errors are caught.
     */
    void whats_app(String number, int old) {

        if(old==MainActivity.number_count){
            MainActivity.number_count++;
        }
        try {
            PackageManager packageManager = getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" +
                    URLEncoder.encode("Hi", "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }


        }catch (Exception e){

        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
     * CALL_PHONE permission is not needed.
     */
    void p_call(String number, int old) {

            if(old==MainActivity.number_count){
                MainActivity.number_count++;
            }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));

    }

    /**
     * Shows a blocking loading dialog while an interstitial loads with the ad unit id from
     * resources. On load it attaches the callbacks, closes the dialog and shows the ad. On failure
     * it closes the dialog and goes straight to chat().
     */
    void load_InterstitialAD() {
        dialog = new Dialog(List_Profile.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.admob_show_dialog);
        dialog.show();


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.profile_page_interestial), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        // The callbacks are attached before show() so that dismissal and show
                        // failures both reach chat().
                        set_listener_interestial();
                        if (!List_Profile.this.isFinishing())
                            dialog.dismiss();
                        mInterstitialAd.show(List_Profile.this);
                        TAG.L("ad loaded");


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!List_Profile.this.isFinishing())
                            dialog.dismiss();
                        TAG.L("ad loaded" + loadAdError.getMessage());

                        mInterstitialAd = null;
                        chat();
                    }
                });
    }

    void set_listener_interestial() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                TAG.L("The ad was dismissed.");
                // chat() runs after the ad is closed, so the chat opens only once the user has
                // left the ad.
                chat();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                TAG.L("The ad failed to show.");
                chat();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                TAG.L("The ad onAdImpression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                TAG.L("The ad Showed.");
                mInterstitialAd = null;
                ad_displayed = true;
            }
        });
    }

}
