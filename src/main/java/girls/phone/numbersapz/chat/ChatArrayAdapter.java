/*
 * Binds chat messages to list rows and lets the user report one. Messages live in chatMessageList,
 * which getCount and getItem read, and are also passed to the ArrayAdapter base list, so add and
 * the removal in report_alert both change the two lists. getView inflates a new row on each call.
 * Each row shows either an image that can open a video or the message text, makes the first link
 * tappable, and sends taps to report. A report then runs report, then report_post (which posts it
 * behind a progress dialog), then report_alert (which drops the message once OK is tapped).
 */
package girls.phone.numbersapz.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import girls.phone.numbersapz.My_NetUtl.NetService_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_API_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;
import java.util.List;

public class ChatArrayAdapter extends ArrayAdapter<ChatMessage> {
    /**
     * Views of the row being bound. Each getView call overwrites them with the views of the newly
     * inflated row.
     */
    private TextView chatText;
    /**
     * Backing list for getCount and getItem. It must stay in step with the base adapter's list,
     * which is why add and report_alert touch both.
     */
    private List<ChatMessage> chatMessageList = new ArrayList<>();
    private Context context;
    private ImageView photo;
    private RelativeLayout singleMessageContainer;
    private LinearLayout linear;
    /**
     * Dialogs are built on this activity rather than on context, because a dialog needs an
     * activity window.
     */
    private Activity activity;

    /**
     * Adds to both lists, since getCount counts only chatMessageList. super.add also lets
     * ArrayAdapter notify the attached list so it redraws.
     */
    public void add(ChatMessage object) {
        chatMessageList.add(object);
        super.add(object);
    }

    /**
     * textViewResourceId only reaches the base class. getView inflates chat_singlemessage itself
     * and never uses it.
     */
    public ChatArrayAdapter(Context context, int textViewResourceId, Activity c) {
        super(context, textViewResourceId);
        this.context = context;
        activity = c;
    }

    public int getCount() {
        return this.chatMessageList.size();
    }

    public ChatMessage getItem(int index) {
        return this.chatMessageList.get(index);
    }

    /**
     * Ignores convertView and inflates a fresh row each time. The tap listeners capture position
     * for the report flow.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.chat_singlemessage, parent, false);
        singleMessageContainer = row.findViewById(R.id.singleMessageContainer);
        final ChatMessage chatMessageObj = getItem(position);
        chatText = row.findViewById(R.id.singleMessage);
        linear = row.findViewById(R.id.linear);
        photo = row.findViewById(R.id.photo);
        if (chatMessageObj != null) {

            // An http photo URL makes this a media row: Glide loads the image and shows the blur
            // placeholder until it arrives, and the message text is not set in this branch.
            if(chatMessageObj.photo.length()!=0 && chatMessageObj.photo.startsWith("http")) {
                photo.setVisibility(View.VISIBLE);
                Glide.with(context).load(chatMessageObj.photo).placeholder(R.drawable.blur).into(photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatMessageObj.video.startsWith("http")) {
                            String link = chatMessageObj.video;
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setDataAndType(Uri.parse(link), "video/*");
                            context.startActivity(i);
                        }
                    }
                });
            }else{
                // An empty message leaves the text view as it was inflated.
                if(chatMessageObj.message.length()>0)
                    chatText.setText(chatMessageObj.message);
            }
            // This runs for photo rows too, so a link in the message still shows next to an image.
            if(chatMessageObj.message.contains("http")) {
                List<String> links = Utility.extractUrls(chatMessageObj.message);
                if(links.size()>0) {
                    final String url = "" + links.get(0);
                    final String txt = chatMessageObj.message.replace(url,"");
                    // Message text first, then the link on its own line as a clickable span
                    Spannable word = new SpannableString(String.format("%s\n%s", txt, url));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Keeps the link colour but suppresses the default underline.
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            Open(url);
                        }
                    };
                    // Both spans run from txt.length() to the end of word, covering the newline
                    // and the link: 8 to 19 in the example above.
                    word.setSpan(foregroundColorSpan, txt.length(), txt.length()+1+url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    word.setSpan(clickableSpan, txt.length(), txt.length()+1+url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    chatText.setText(word);
                    // Without LinkMovementMethod the ClickableSpan would not receive taps.
                    chatText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            // Tapping the row area or the text starts the report flow with the raw message and the
            // position bound here.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = chatMessageObj.message;
                    report(txt, position);
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = chatMessageObj.message;
                    report(txt, position);
                }
            });
            // left true gives the stranger_message background and left gravity; false gives
            // my_message and right gravity.
            chatText.setBackgroundResource(chatMessageObj.left ? R.drawable.stranger_message : R.drawable.my_message);
            singleMessageContainer.setGravity(chatMessageObj.left ? Gravity.LEFT : Gravity.RIGHT);
        }
        return row;
    }

    /**
     * Decodes the whole array as an encoded image. BitmapFactory returns null when the bytes are
     * not a decodable image.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Only asks for confirmation. Yes passes the trimmed text to report_post, and No just closes
     * the dialog.
     */
    public void report(final String txt, final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you want to report this member in room?...");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User clicked OK button
                report_post(txt.trim(), position);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog

            }
        });

        // Create the AlertDialog

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The progress dialog is not cancelable, so back presses and outside taps are ignored. Only
     * the cancel button, the reply or a failure closes it; after a cancel the reply is ignored.
     */
    void report_post(final String report_text, final int position) {
        // The progress dialog is shown before the request is built, so the cancel button is
        // available while the reply is pending.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        Button cancel = dialog.findViewById(R.id.cancel);
        TextView info = dialog.findViewById(R.id.upload_info);
        info.setText("Reporting Please wait...");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

        NetService_LOG_Server dservice = NetService_LOG_Server.get_Chat_LOG_Service();
        // The trimmed message is sent under the REPORT key.
        dservice.add_Post_Data("REPORT", report_text);
        new Net_API_LOG_Server(dservice, activity, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                // runOnUiThread puts the dialog and toast work on the UI thread, whatever thread
                // delivers the reply.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing()) return;
                        // Only a non-empty reply counts as success and leads to report_alert. A
                        // null or empty reply just closes the progress dialog with no toast.
                        if (serverResponse != null && serverResponse.length() != 0) {
                            report_alert(position);
                            Toast.makeText(getContext(), "Reported Successfully...", Toast.LENGTH_SHORT).show();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                });
            }

            @Override
            public void onFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure that arrives after cancel is ignored as well, so no second
                        // toast appears.
                        if (!dialog.isShowing()) return;
                        dialog.dismiss();
                        Toast.makeText(getContext(), "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * position is the index captured when the row was bound. The message is looked up when this
     * alert is built, so a removal made before its OK is tapped doesn't change which one goes.
     */
    void report_alert(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("We will investigate this member...");
        final ChatMessage chat = getItem(position);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User clicked OK button
                // getCount/getItem read chatMessageList, so drop the message there too
                chatMessageList.remove(chat);
                // Removing through the base adapter also notifies the list, so the row disappears.
                remove(chat);

            }
        });

        // Create the AlertDialog

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hands loc to any app that can view it, such as a browser for an http link. NEW_TASK lets the
     * start work even when context is not an Activity.
     */
    public void Open(String loc) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(loc));
        context.startActivity(intent);
    }
}
