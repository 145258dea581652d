/*
 * Shows chat messages in a list and lets the user report one. getView builds each row from a
 * ChatMessage, loading a photo with Glide and turning the first link in the text into a blue
 * clickable span. Tapping the text or its container starts report; its Yes leads to report_post,
 * which shows a progress dialog and passes the message to the log service request. On a non-empty
 * reply report_alert confirms, and tapping OK removes that message. Counts and lookups read the
 * adapter's own chatMessageList, which add and report_alert keep in step with the ArrayAdapter's
 * list.
 */
package girls.phone.numbersapz.inbox_chat;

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
     * These four view fields are reassigned on every getView call, so they refer only to the views
     * of the most recently built row.
     */
    private TextView chatText;
    private ImageView photo;
    private LinearLayout linear;
    /**
     * getCount and getItem read this list instead of the ArrayAdapter's own, so every add or
     * removal must reach both lists.
     */
    private List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();
    private Context context;
    private Activity activity;
    private RelativeLayout singleMessageContainer;


    /**
     * Appends to this adapter's list before the superclass's add, which by default notifies the
     * list view; the redraw then already sees the new count.
     */
    @Override
    public void add(ChatMessage object) {
        chatMessageList.add(object);
        super.add(object);
    }

    /**
     * context loads images and starts outside activities; ctx is the Activity that hosts the
     * dialogs and runs network callbacks on the UI thread.
     */
    public ChatArrayAdapter(Context context, int textViewResourceId, Activity ctx) {
        super(context, textViewResourceId);
        this.context = context;
        activity = ctx;
    }

    public int getCount() {
        return this.chatMessageList.size();
    }

    public ChatMessage getItem(int index) {
        return this.chatMessageList.get(index);
    }

    public View getView(final int position, View row, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call; the recycled row passed in is not reused.
        row = inflater.inflate(R.layout.chat_singlemessage, parent, false);
        singleMessageContainer = row.findViewById(R.id.singleMessageContainer);
        ChatMessage chatMessageObj = getItem(position);

        chatText = row.findViewById(R.id.singleMessage);
        linear = row.findViewById(R.id.linear);
        photo = row.findViewById(R.id.photo);
        if (chatMessageObj != null) {
            // A photo counts only when it is non-empty and starts with http. In that case the
            // photo is shown and the text is not set here, though the link step below can still
            // fill it.
            if (chatMessageObj.photo.length() != 0 && chatMessageObj.photo.startsWith("http")) {

                photo.setVisibility(View.VISIBLE);
                Glide.with(context).load(chatMessageObj.photo).placeholder(R.drawable.blur).into(photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (chatMessageObj.video.startsWith("http")) {
                            String url = chatMessageObj.video;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.parse(url), "video/*");
                            context.startActivity(intent);
                        }
                    }
                });

            } else if (chatMessageObj.message.length() > 0) {
                chatText.setText(chatMessageObj.message);
            }

            // Any text containing http is checked, but only the first extracted URL becomes a
            // link.
            if (chatMessageObj.message.contains("http")) {
                List<String> urls = Utility.extractUrls(chatMessageObj.message);
                if (urls.size() > 0) {

                    String phone = "";
                    phone = phone + urls.get(0);

                    // Move the first link to its own line and make it clickable
                    String title = chatMessageObj.message.replace(phone, "");
                    // replace drops every occurrence of the URL from the title, not just the
                    // first.
                    SpannableString ss = new SpannableString(String.format("%s\n" + "%s", title, phone));
                    ForegroundColorSpan fcsBlack = new ForegroundColorSpan(Color.BLUE);
                    final String finalPhone = phone;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Open(finalPhone);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Removes the default underline so the link shows only as blue text.
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(fcsBlack, title.length(), title.length() + phone.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(clickableSpan, title.length(), title.length() + phone.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    chatText.setText(ss);
                    // LinkMovementMethod is what makes the ClickableSpan respond to taps.
                    chatText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            // Both the container and the text start the report flow for this row's message and
            // position.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String m = chatMessageObj.message;
                    report(m, position);
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String m = chatMessageObj.message;
                    report(m, position);
                }
            });

            // left picks the stranger bubble and left alignment; otherwise the own-message bubble,
            // aligned right.
            chatText.setBackgroundResource(chatMessageObj.left ? R.drawable.stranger_message : R.drawable.my_message);
            singleMessageContainer.setGravity(chatMessageObj.left? Gravity.LEFT : Gravity.RIGHT);

        }
        return row;

    }


    /**
     * Asks for confirmation first. Only Yes sends the report, with the message trimmed, and No
     * just closes the dialog.
     */
    public void report(final String message, final int pos) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("Do you want to report this member in room?...");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String msg = message;
                report_post(msg.trim(),pos);

            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog al = alert.create();
        al.show();
    }


     void report_post(final String message,final int pos) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot close it. It closes through the cancel button, the reply or a failure.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        final Button cancel = dialog.findViewById(R.id.cancel);
        final TextView upload_info = dialog.findViewById(R.id.upload_info);
        upload_info.setText("Reporting Please wait...");
        // Cancel closes the dialog. The request below still starts, but a later reply is ignored.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

        // The message is added to the log service's post data under the key REPORT before the
        // request object is built.
        NetService_LOG_Server server = NetService_LOG_Server.get_Chat_LOG_Service();
        server.add_Post_Data("REPORT",message);

        new Net_API_LOG_Server(server, activity, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {

                // Dialog and toast work is posted to the activity's UI thread, since views must be
                // touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!dialog.isShowing()) return;
                        // A null or empty reply skips the confirmation and the toast; the dialog
                        // is still closed below.
                        if(serverResponse != null && serverResponse.length() != 0) {

                            report_alert(pos);

                            Toast.makeText(getContext(), "Reported Successfully...", Toast.LENGTH_SHORT).show();
                        }

                        if(dialog.isShowing()) { dialog.dismiss(); }
                    }
                });
            }
            @Override
            public void onFailure(final String error) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If cancel already closed the dialog, the failure is dropped silently.
                        if (!dialog.isShowing()) return;
                        dialog.dismiss();
                        Toast.makeText(getContext(), "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Shows the result notice; the message leaves the list only if the user taps OK.
     */
    void report_alert(final int pos){

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("We will investigate this member...");
        // Looked up now, so a removal made before this OK is tapped doesn't change which goes.
        final ChatMessage chatMessage = getItem(pos);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // Removes that item from both lists.
                chatMessageList.remove(chatMessage);
                // chatMessageList is updated first because the superclass's remove notifies the
                // list view, which then reads the already shortened count.
                remove(chatMessage);

            }
        });
        AlertDialog al = alert.create();
        al.show();

    }

    public void Open(String url){

        Intent i = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(url));
        context.startActivity(i);

    }
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        // Decodes the whole array; BitmapFactory returns null when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

}
