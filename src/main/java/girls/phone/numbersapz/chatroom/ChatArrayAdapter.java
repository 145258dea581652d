/*
 * Binds chat-room messages, each with a sender name, to list rows and lets the user report one
 * with a chosen reason. chatMessageList backs getCount and getItem, and add also feeds the base
 * adapter. getView inflates a new row per call and shows either an image that opens a video or the
 * name-prefixed text. It also makes the first link tappable and hides the report icon on the
 * user's own messages. Taps go to report, which asks for a reason; report_post then sends the
 * report behind a progress dialog, and report_alert follows a non-empty reply.
 */
package girls.phone.numbersapz.chatroom;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class ChatArrayAdapter extends ArrayAdapter<ChatMessage_Room> {
    /**
     * Views of the row last bound in getView. Each call replaces them with the new row's views.
     */
    private TextView chatText, name;
    /**
     * Backing list read by getCount and getItem. add keeps it in step with the base list, and
     * nothing in this class removes from it.
     */
    private List<ChatMessage_Room> chatMessageList = new ArrayList<>();
    /**
     * context is used for Glide, toasts and starting intents. activity hosts the dialogs and is
     * finished in report_alert.
     */
    Context context;
    Activity activity;
    private ImageView photo, report_white;
    private LinearLayout singleMessageContainer,singleMessageContainer_nam;
    private LinearLayout linear;

    /**
     * Adds to both lists, since getCount counts only chatMessageList. super.add lets ArrayAdapter
     * notify the attached list.
     */
    public void add(ChatMessage_Room object) {
        chatMessageList.add(object);
        super.add(object);
    }

    /**
     * textViewResourceId only reaches the base class. getView inflates chat_singlemessage_room
     * itself.
     */
    public ChatArrayAdapter(Context context, int textViewResourceId, Activity c) {
        super(context, textViewResourceId);
        this.context = context;
        activity = c;
    }

    public int getCount() {
        return this.chatMessageList.size();
    }

    public ChatMessage_Room getItem(int index) {
        return this.chatMessageList.get(index);
    }

    /**
     * Inflates a new row on every call. The tap listeners capture the inflater and parent and pass
     * them on to report.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.chat_singlemessage_room, parent, false);
        singleMessageContainer = convertView.findViewById(R.id.singleMessageContainer);
        singleMessageContainer_nam = convertView.findViewById(R.id.singleMessageContainer_nam);
        final ChatMessage_Room chatMessageObj = getItem(position);
        chatText = convertView.findViewById(R.id.singleMessage);
        name = convertView.findViewById(R.id.name);
        linear = convertView.findViewById(R.id.linear);
        photo = convertView.findViewById(R.id.photo);
        report_white = convertView.findViewById(R.id.report);
        if (chatMessageObj != null) {
            // An http photo URL makes this a media row: Glide loads the image with the blur
            // placeholder, and neither the text nor the name view is set in this branch.
            if(chatMessageObj.photo.length()!=0 && chatMessageObj.photo.startsWith("http")) {
                photo.setVisibility(View.VISIBLE);
                Glide.with(context).load(chatMessageObj.photo).placeholder(R.drawable.blur).into(photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception while starting the player, such as no app able to handle
                        // video, is caught and dropped, so the tap does nothing.
                        if (chatMessageObj.video.startsWith("http")) {
                            try {
                                String link = chatMessageObj.video;
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setDataAndType(Uri.parse(link), "video/*");
                                context.startActivity(i);
                            }catch(Exception e){

                            }
                        }
                    }
                });
            }else{
                // Text reads "~name", a blank line, then the message indented by four spaces. For
                // example, name "Ann" and message "hi" give "~Ann\n\n    hi". The name view is
                // filled only here.
                if(chatMessageObj.message.length()>0) {
                    chatText.setText("~"+chatMessageObj.name+"\n\n    "
                            +chatMessageObj.message);
                    name.setText(chatMessageObj.name);
                }
            }
            // A link rebuilds the text from the message alone, so rows with a link lose the
            // "~name" prefix.
            if(chatMessageObj.message.contains("http")) {
                List<String> links = Utility.extractUrls(chatMessageObj.message);
                if(links.size()>0) {
                    // Only the first extracted link becomes clickable, and every copy of it is cut
                    // from the text before the link is appended on its own line.
                    final String url = "" + links.get(0);
                    final String txt = chatMessageObj.message.replace(url,"");
                    // Message text first, then the link on its own line as a clickable span
                    Spannable word = new SpannableString(String.format("%s\n%s", txt, url));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            Open(url);
                        }
                    };
                    // Both spans start at txt.length() and run to the end of word, covering the
                    // newline and the link.
                    word.setSpan(foregroundColorSpan, txt.length(), txt.length()+1+url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    word.setSpan(clickableSpan, txt.length(), txt.length()+1+url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    chatText.setText(word);
                    chatText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            // Four views start the report flow. Each passes the same name-prefixed text the bubble
            // shows, so the report carries the sender.
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = "~"+chatMessageObj.name+"\n\n    "+chatMessageObj.message;
                    report(txt, position, inflater,parent);
                }
            });
            report_white.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = "~"+chatMessageObj.name+"\n\n    "+chatMessageObj.message;
                    report(txt, position, inflater,parent);
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = "~"+chatMessageObj.name+"\n\n    "+chatMessageObj.message;
                    report(txt, position, inflater,parent);
                }
            });
            singleMessageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = "~"+chatMessageObj.name+"\n\n    "+chatMessageObj.message;
                    report(txt, position, inflater,parent);
                }
            });
            // left false marks the user's own message, so the report icon and the word over it
            // are removed for it. Taps on the bubble still open the dialog.
            if(!chatMessageObj.left){
                report_white.setVisibility(View.GONE);
                ((View) report_white.getParent()).setVisibility(View.GONE);
            }
            // left true aligns the bubble, the name container and the name text to the left; false
            // aligns all three to the right.
            singleMessageContainer.setGravity(chatMessageObj.left ? Gravity.LEFT : Gravity.RIGHT);
            singleMessageContainer_nam.setGravity(chatMessageObj.left ? Gravity.LEFT : Gravity.RIGHT);
            name.setGravity(chatMessageObj.left ? Gravity.LEFT : Gravity.RIGHT);

            // left true gives the stranger_message background; false gives my_message.
            chatText.setBackgroundResource(chatMessageObj.left ? R.drawable.stranger_message : R.drawable.my_message);

        }
        return convertView;
    }

    /**
     * Decodes the whole array as an encoded image. BitmapFactory returns null when the bytes
     * cannot be decoded.
     */
    public Bitmap decodeToBitmap(byte[] decodedByte) {
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Shows a cancelable dialog listing report reasons, which also closes on an outside tap.
     */
    public void report(final String text, final int position, final LayoutInflater inflater, final ViewGroup parent){
        LayoutInflater li =(LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The reason layout is inflated without a parent, because setView later makes the dialog
        // its container.
        final View view = inflater.inflate(R.layout.report_chat,null);


        final AlertDialog alertDialog = new AlertDialog.Builder(
                activity).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        Button report = view.findViewById(R.id.report_button);

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason checked, getCheckedRadioButtonId returns -1, so nothing is sent,
                // though the dialog still closes.
                int selected = radioGroup.getCheckedRadioButtonId();
                RadioButton sel = view.findViewById(selected);
                if(sel!=null && selected>-1) {
                    String reason = ""+sel.getText();
                    // The posted text is the reason, " - ", then the trimmed row text. For
                    // example, reason "Spam" for Ann's "hi" gives "Spam - ~Ann\n\n    hi".
                    report_post(reason+" - "+text.trim(), position);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);

        alertDialog.show();
    }

    /**
     * The progress dialog is not cancelable; the cancel button, the reply or a failure closes it,
     * and after a cancel the reply is ignored. It is built on activity so it gets a window.
     */
    void report_post(final String report_text, final int position) {
        // The progress dialog is shown before the request is built, so cancel is available while
        // the reply is pending.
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
        // The reason and row text are sent under the REPORT key.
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
                        // null or empty reply just closes the progress dialog.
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
                        // A failure that arrives after cancel is ignored as well, so no failure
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
     * On OK, the reported member's name is stored in
     * Chat_Room_Activity.reported_member_name and the activity finishes. position is the
     * index captured at bind time.
     */
    void report_alert(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Thanks. We've received your report. if we find this content to be in violation, we will remove it.");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User clicked OK button
                ChatMessage_Room chat = getItem(position);
                Chat_Room_Activity.reported_member_name = chat.name;
                activity.finish();

            }
        });

        // Create the AlertDialog

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens loc in any app that can view it. Failures such as no matching app are caught and
     * ignored, so a bad link does nothing.
     */
    public void Open(String loc) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(loc));
            context.startActivity(intent);
        }catch(Exception e){

        }
    }
}
