/*
 * Drives ChatActivity under Robolectric with a profile named Anna and checks the scripted bot
 * replies, photo rows, the chat log posted on back, and both report flows. Every test starts with
 * open(), which waits until every reply table and both images are loaded, so replies never depend
 * on load timing. send() then types, clicks and moves the clock on far enough for one reply.
 * Reports and logs are matched against the entries the backend stores, counted from a size taken
 * before the action so that earlier entries cannot match.
 */
package girls.phone.numbersapz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import girls.phone.numbersapz.AppTest;
import girls.phone.numbersapz.Profile;
import girls.phone.numbersapz.R;

public class ChatActivityTest extends AppTest {
    ActivityController<ChatActivity> controller;

    ChatActivity open() {
        Profile anna = new Profile();
        anna.name = "Anna";
        anna.age = "23";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("value", anna);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        // The tables arrive after setup returns, and a message sent before they are filled could
        // get no reply, so open() blocks until all seven lists are non-empty and exactly two
        // images are known.
        waitFor("the reply tables", () -> !chat.data.isEmpty() && !chat.data_one_reply.isEmpty()
                && !chat.data_two_reply.isEmpty() && !chat.data_three_reply.isEmpty() && !chat.data_stage.isEmpty()
                && !chat.data_stage_video.isEmpty() && !chat.data_stage_2_question.isEmpty() && chat.images.size() == 2);
        return chat;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chatText)).setText(text);
        chat.findViewById(R.id.buttonSend).performClick();
        // The tests rely on 3500 ms being enough for one reply: in the hi test the list grows from
        // one row to two within this step.
        advance(3500);
    }

    static ListView list(ChatActivity chat) {
        return chat.findViewById(R.id.listView1);
    }

    static ChatMessage last(ChatActivity chat) {
        // Assumes at least one row, since an empty adapter would be asked for item -1.
        return (ChatMessage) list(chat).getAdapter().getItem(list(chat).getAdapter().getCount() - 1);
    }

    @Test
    public void hiIsAnsweredFromTheTablesWithTheProfileName() {
        ChatActivity chat = open();
        assertEquals("Anna Connecting...", chat.getSupportActionBar().getTitle());
        send(chat, "hi");
        assertEquals(2, list(chat).getAdapter().getCount());
        assertTrue(last(chat).left);
        // Either greeting may be picked, so the reply is matched against both variants, with the
        // profile name filled in.
        assertTrue(last(chat).message, last(chat).message.matches("(Hi|Hello dear) I am Anna"));
        assertEquals("Anna Online", chat.getSupportActionBar().getTitle());
        send(chat, "how are you");
        assertTrue(last(chat).message, last(chat).message.matches("I am fine and you\\?|fine dear how is your day\\?"));
    }

    @Test
    public void hereQuestionWithoutItsReplyLineGetsNoReply() {
        ChatActivity chat = open();
        // The replaced table has a hi line only, so "you here" has no reply line; even after 7000
        // ms more, the list holds just the user's message.
        chat.data = "hi,Hello";
        send(chat, "you here");
        advance(7000);
        assertEquals(1, list(chat).getAdapter().getCount());
        assertEquals("you here", last(chat).message);
    }

    @Test
    public void fourthMessageIsFollowedByAPhotoFromTheBackend() {
        ChatActivity chat = open();
        // The photo is expected only after the fourth user message, plus 7000 ms for the delayed
        // image row.
        for (String text : new String[]{"hi", "how are you", "what do you do", "nice"}) {
            send(chat, text);
        }
        advance(7000);
        ChatMessage photo = last(chat);
        assertEquals("https://api-host.example/media/p2.png", photo.photo);
        // Building the row checks that the adapter really shows the image view, not only that the
        // message carries a URL.
        View row = list(chat).getAdapter().getView(list(chat).getAdapter().getCount() - 1, null, list(chat));
        assertEquals(View.VISIBLE, row.findViewById(R.id.photo).getVisibility());
    }

    @Test
    public void backPostsTheChatLog() {
        ChatActivity chat = open();
        send(chat, "hi");
        int before = backend.logs.size();
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
        // The log gives the message count, then each user line and bot line in order, so one
        // exchange yields "Chat Count : 1" and the reply from the last row.
        waitForLog(before, "CHATLOG: Chat Count : 1\n\n\nUSR : hi\nBOT : " + last(chat).message);
        // The wake lock taken on back is released only once the activity has gone through pause,
        // stop and destroy.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void reportFromTheMenuIsStoredAndClosesTheChat() {
        ChatActivity chat = open();
        int before = backend.logs.size();
        shadowOf(chat).clickMenuItem(R.id.report);
        AlertDialog report = latestAlert();
        reportWith(R.id.r4);
        waitForLog(before, "REPORT: Spam");
        // The report is stored before the thanks dialog is confirmed, and only that confirmation
        // finishes the activity.
        assertFalse(chat.isFinishing());
        confirmThanks(report);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void cancelledReportOfAMessageKeepsIt() throws Exception {
        ChatActivity chat = open();
        send(chat, "hi");
        String answer = last(chat).message;
        // Row 1 is the bot's reply, and clicking its layout opens the report prompt for that
        // message.
        list(chat).getAdapter().getView(1, null, list(chat)).findViewById(R.id.linear).performClick();
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        int stored = backend.logs.size();
        // The backend answers only once the report is cancelled.
        synchronized (backend) {
            latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The main looper must run before the follow-up dialog exists and its cancel view can
            // be found.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        }
        assertEquals("Report canceled", lastToast());
        joinRequests(before);
        // After the cancel, the request carrying the message text still reaches the log, while the
        // message stays listed and no alert is left open.
        waitForLog(stored, "REPORT: " + answer);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(2, list(chat).getAdapter().getCount());
    }
}
