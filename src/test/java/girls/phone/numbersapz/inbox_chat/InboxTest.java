/*
 * Checks the one-to-one messaging screens: the inbox with its three tabs, and the chat screen
 * opened from it. Usernames carry a 21-character prefix that the lists drop, and every name ends
 * in n, so users and queues left by other tests never match. Rows are read by binding each adapter
 * position by hand, and poll ticks are counted from the log lines the polling code writes. One
 * 3000 ms advance is expected to give exactly one tick.
 */
package girls.phone.numbersapz.inbox_chat;

import static girls.phone.numbersapz.NetApiTest.live;
import static girls.phone.numbersapz.NetApiTest.message;
import static girls.phone.numbersapz.NetApiTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import girls.phone.numbersapz.AppTest;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;
import girls.phone.numbersapz.chat.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class InboxTest extends AppTest {
    final String n = "" + System.nanoTime();
    /**
     * me is the username the inbox runs as, and friend is the other party in the chat tests.
     */
    final String me = "MMMMMMMMMMMMMMMMMMMM_Me" + n;
    final String friend = "FFFFFFFFFFFFFFFFFFFF_Fay" + n;

    ActivityController<Main_Inbox> openInbox() {
        Utility.put_username(RuntimeEnvironment.getApplication(), me);
        // The controller is returned, not the activity, so tests can pause and resume the inbox.
        return Robolectric.buildActivity(Main_Inbox.class).setup();
    }

    static void tab(Main_Inbox inbox, int item) {
        ((BottomNavigationView) inbox.findViewById(R.id.nav_view)).setSelectedItemId(item);
        // Idling the main looper runs the work the selection posted, so the new tab's list is in
        // place before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many polling ticks have carried on so far. */
    static long ticks() {
        // Each tick logs "in thread start again" under DATTAG, so the difference between two
        // counts is the number of ticks between them.
        return ShadowLog.getLogsForTag("DATTAG").stream().filter(log -> log.msg.equals("in thread start again")).count();
    }

    /** The rows of the tab on screen, bound by its adapter: "name" or "name (unread)". */
    static List<String> rows(Main_Inbox inbox) {
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding positions by hand counts rows that are not laid out on screen too, and a tab
        // with no adapter yet gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView unread = holder.itemView.findViewById(R.id.newmessages);
            rows.add(((TextView) holder.itemView.findViewById(R.id.textView)).getText()
                    + (unread == null ? "" : " (" + unread.getText() + ")"));
        }
        return rows;
    }

    @Test
    public void liveAndAllUsersTabsListTheRightNamesAndRefresh() {
        live("AAAAAAAAAAAAAAAAAAAA_Liv" + n, true);
        live("BBBBBBBBBBBBBBBBBBBB_Gone" + n, false);
        Main_Inbox inbox = openInbox().get();
        tab(inbox, R.id.navigation_dashboard);
        waitFor("the live users", () -> rows(inbox).contains("Liv" + n));
        assertFalse(rows(inbox).contains("Gone" + n));
        live("CCCCCCCCCCCCCCCCCCCC_Late" + n, true);
        // Late became live after the tab loaded, so it can appear only through the refresh button.
        inbox.findViewById(R.id.refresh).performClick();
        waitFor("the refreshed live users", () -> rows(inbox).contains("Late" + n));

        tab(inbox, R.id.navigation_notifications);
        waitFor("all users", () -> rows(inbox).contains("Gone" + n) && rows(inbox).contains("Liv" + n));

        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, rows(inbox).indexOf("Gone" + n));
        int before = backend.logs.size();
        row.itemView.findViewById(R.id.report).performClick();
        reportWith(R.id.r1);
        // The report sends the reason and then the full username with its prefix, not the name
        // shown in the row.
        waitForLog(before, "REPORT: Abusive messages - BBBBBBBBBBBBBBBBBBBB_Gone" + n);
    }

    @Test
    public void leavingTheListTabsBeforeTheirAnswersDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on other threads, such as list answers that arrive after their tab is gone, are
        // collected instead of ending the run, and the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Main_Inbox inbox = openInbox().get();
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            // The backend answers only once both tabs are left.
            synchronized (backend) {
                tab(inbox, R.id.navigation_dashboard);
                tab(inbox, R.id.navigation_notifications);
                tab(inbox, R.id.navigation_home);
            }
            // Waiting for the threads started since the snapshot makes sure any late crash is
            // recorded before the assertion.
            joinRequests(before);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void polledMessageIsSavedAndTheInboxTabListsItsSender() {
        // A user stored before the poll gives a second row, to compare order and unread counts
        // with.
        Utility.put_inboxuser(RuntimeEnvironment.getApplication(), friend + "2");
        ActivityController<Main_Inbox> controller = openInbox();
        Main_Inbox inbox = controller.get();
        assertFalse(rows(inbox).contains("Fay" + n + " (1)"));
        controller.pause().resume();
        message(friend, me, "hello " + n);
        long ticks = ticks();
        advance(3000);
        // One 3000 ms advance gives exactly one tick, so the inbox polls every 3 seconds.
        assertEquals(1, ticks() - ticks);
        waitFor("the 3-second poll", () -> Utility.get_new_messages_count(inbox, friend) == 1);
        // Conversations are stored as <C>-bounded messages, where <L> marks a received one and <R>
        // a sent one, so the first message gives "<C><L>hello n<C>".
        assertEquals("<C><L>hello " + n + "<C>", Utility.get_message(inbox, friend));
        tab(inbox, R.id.navigation_dashboard);
        tab(inbox, R.id.navigation_home);
        // The polled sender comes first with 1 unread, ahead of the user stored earlier with 0.
        assertEquals(List.of("Fay" + n + " (1)", "Fay" + n + "2 (0)"), rows(inbox));
    }

    ActivityController<Chat_UI> openChatFromInbox() {
        // One received and one sent message plus 2 unread, so the chat test can check that opening
        // the chat clears the count.
        Utility.put_message(RuntimeEnvironment.getApplication(), friend, "<C><L>old hello<C><C><R>old reply<C>");
        Utility.put_inboxuser(RuntimeEnvironment.getApplication(), friend);
        Utility.put_new_message_count(RuntimeEnvironment.getApplication(), friend, 2);
        ActivityController<Main_Inbox> inbox = openInbox();
        RecyclerView list = inbox.get().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.textView).performClick();
        inbox.pause();
        // Robolectric records the started intent instead of launching it, so Chat_UI is built
        // below from that intent.
        Intent next = shadowOf(inbox.get()).getNextStartedActivity();
        assertEquals(Chat_UI.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Chat_UI.class, next).setup();
    }

    static List<String> messages(Chat_UI chat) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.listView1)).getAdapter();
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatMessage message = (ChatMessage) adapter.getItem(i);
            messages.add((message.left ? "< " : "> ") + message.message);
        }
        return messages;
    }

    @Test
    public void chatShowsHistorySendsAndReceives() {
        ActivityController<Chat_UI> controller = openChatFromInbox();
        Chat_UI chat = controller.get();
        assertEquals("Fay" + n, chat.getTitle().toString());
        assertEquals(List.of("< old hello", "> old reply"), messages(chat));
        assertEquals(0, Utility.get_new_messages_count(chat, friend));

        ((EditText) chat.findViewById(R.id.chatText)).setText("how are you");
        chat.findViewById(R.id.buttonSend).performClick();
        assertEquals("> how are you", messages(chat).get(2));
        // A sent message is shown at once and appended to the stored history as an <R> entry.
        assertTrue(Utility.get_message(chat, friend).endsWith("<C><R>how are you<C>"));
        StringBuilder queued = new StringBuilder();
        // Each receive result is appended rather than replaced, because the backend's receive
        // empties the queue it returns.
        waitFor("the message in the friend's queue", () -> queued.append(receive(friend)).toString().contains(me + "<U>how are you<C>"));

        controller.pause().resume();
        message(friend, me, "fine " + n);
        long ticks = ticks();
        advance(3000);
        assertEquals(1, ticks() - ticks);
        waitFor("the received message", () -> messages(chat).contains("< fine " + n));
    }

    @Test
    public void reportFromTheMenuDeletesTheConversationAndCloses() {
        Chat_UI chat = openChatFromInbox().get();
        int before = backend.logs.size();
        shadowOf(chat).clickMenuItem(R.id.report);
        AlertDialog report = latestAlert();
        reportWith(R.id.r1);
        waitForLog(before, "REPORT: Abusive messages");
        confirmThanks(report);
        // Reporting also erases the stored conversation with this friend, leaving an empty string.
        assertEquals("", Utility.get_message(chat, friend));
        assertTrue(chat.isFinishing());
    }
}
