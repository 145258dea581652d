/*
 * Binds a list of User records to chat rows, each showing the user's name and the unread count
 * that Utility keeps for that user's id. Tapping the name or the row starts Chat_UI with the User
 * passed as the "USER" extra. The report icon opens a dialog of reasons. Submitting a choice makes
 * report_post send it to the log server behind a progress dialog, and a non-empty reply opens
 * report_alert, whose OK deletes the messages stored for that user. The held Activity is used for
 * inflating, dialogs, toasts and the Utility storage calls.
 */
package girls.phone.numbersapz.inbox_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import girls.phone.numbersapz.My_NetUtl.NetService_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_API_LOG_Server;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;

public class Inbox_User_ListAdapter extends RecyclerView.Adapter<Inbox_User_ListAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy. getItemCount and every bind read it, so after changing it
     * the owner must notify the adapter for the rows to refresh.
     */
    private ArrayList<User> list;
    /**
     * Context for inflating the report layout, starting Chat_UI, showing dialogs and toasts, and
     * for Utility storage calls.
     */
    private Activity activity;

    public Inbox_User_ListAdapter(Activity activity, ArrayList<User> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_user_list_item_inbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The report listener below keeps this User object. The chat listeners look the list up
        // again by position on each click.
        User myListData = list.get(position);
        holder.textView.setText(myListData.name);
        // The unread count is read from Utility by user id on each bind, so the number on screen
        // changes only when the row is bound again.
        holder.newmessages.setText(Utility.get_new_messages_count(activity, myListData.id) + "");
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and the whole row both open Chat_UI with the same User. position is the
                // value captured when the row was bound.
                Intent chatIntent = new Intent(activity, Chat_UI.class);
                chatIntent.putExtra("USER", list.get(position));
                activity.startActivity(chatIntent);
            }

        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chatIntent = new Intent(activity, Chat_UI.class);
                chatIntent.putExtra("USER", list.get(position));
                activity.startActivity(chatIntent);
            }

        });
        holder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the User that was bound to this row at bind time, even if the list has
                // changed since.
                report(myListData);
            }

        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the four row views once per inflated row, so rebinding a recycled row reuses them
     * instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView newmessages;
        public RelativeLayout relativeLayout;
        public ImageView report;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textView);
            this.newmessages = itemView.findViewById(R.id.newmessages);
            this.report = itemView.findViewById(R.id.report);
            this.relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

    public void report(User myListData) {

        //Inflate the Alert Dialog Layout Resource
        View convertView = activity.getLayoutInflater().inflate(R.layout.report_chat, null);
        // Back or a tap outside closes the picker without sending anything.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        final RadioGroup radioGroup = convertView.findViewById(R.id.radioGroup);

        Button submit = convertView.findViewById(R.id.report_button);
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {

                // With nothing checked the id is -1, findViewById finds no RadioButton, and no
                // report is sent.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = convertView.findViewById(selectedId);
                if (radioButton != null) {
                    if (selectedId > -1) {
                        // The reason is the chosen button's label, trimmed before sending.
                        String reason = "" + radioButton.getText();
                        report_post(reason.trim(), myListData);
                    }
                }

                // Runs whether or not a report was sent, so Submit always closes the picker.
                alertDialog.dismiss();

            }
        });

        alertDialog.setView(convertView);
        alertDialog.show();

    }

    /**
     * Shows a progress dialog that Back cannot close and posts the reason and the user's id under
     * "REPORT". Cancel closes the dialog and does not stop the request already sent, but a later
     * reply is then ignored.
     */
    void report_post(String reason, User myListData) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.report_progress_layout);
        Button cancel_upload = dialog.findViewById(R.id.cancel);
        TextView upload_info = dialog.findViewById(R.id.upload_info);
        upload_info.setText("Reporting Please wait...");
        cancel_upload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Toast.makeText(activity, "Report canceled", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

        NetService_LOG_Server netService_log_server = NetService_LOG_Server.get_Chat_LOG_Service();
        // The reason and the user id are joined into one value, so "Spam" for id u7 is sent as
        // "Spam - u7".
        netService_log_server.add_Post_Data("REPORT", reason + " - " + myListData.id);

        // Both callbacks post their dialog and toast work to the UI thread through the activity.
        new Net_API_LOG_Server(netService_log_server, activity, new Net_Listener() {
            @Override
            public void onSuccess(final String serverResponse) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A cancelled report ignores the reply.
                        if (!dialog.isShowing()) return;
                        // A null or empty reply shows no confirmation, but the progress dialog
                        // still closes below.
                        if (serverResponse != null) {
                            if (serverResponse.length() != 0) {
                                report_alert(myListData);
                                Toast.makeText(activity, "Reported Successfully...", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onFailure(String serverResponse) {

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A cancelled report, or one whose activity is already finishing, gets no
                        // dismiss call and no failure toast.
                        if (!dialog.isShowing() || activity.isFinishing()) return;
                        dialog.dismiss();
                        Toast.makeText(activity, "Report failed", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * Only the OK button is wired to the deletion, so leaving this alert with Back keeps the
     * stored messages.
     */
    void report_alert(User myListData) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage("Thanks. We've received your report. if we find this content to be in violation, we will remove it.");

        builder1.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utility.delete_message(activity, myListData.id);
                    }
                });


        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
