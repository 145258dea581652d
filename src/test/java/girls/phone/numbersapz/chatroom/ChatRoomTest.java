/*
 * Drives the group chat screens: the name prompt, the room that polls the shared room list, and
 * reporting a member. Usernames are stored with a 21-character prefix that the screens drop, so
 * "ABCDEFGHIJKLMNOPQRST_Al" shows as "Al". Every name and text ends in n, so lines already in the
 * room can never be counted. Each room opened goes into rooms, so that @After can finish it and
 * stop its polling.
 */
package girls.phone.numbersapz.chatroom;

import static girls.phone.numbersapz.NetApiTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import girls.phone.numbersapz.AppTest;
import girls.phone.numbersapz.R;
import girls.phone.numbersapz.Utility;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomTest extends AppTest {
    final String n = "" + System.nanoTime();
    final List<Chat_Room_Activity> rooms = new ArrayList<>();

    /** Finishing a room stops its poll, which runs on a timer thread. */
    @After
    public void closeRooms() {
        for (Chat_Room_Activity room : rooms) {
            room.finish();
        }
    }

    /**
     * The stored username decides the member name the room posts under, as the Meg lines on the
     * backend show.
     */
    Chat_Room_Activity openRoom(String name) {
        Utility.put_username(RuntimeEnvironment.getApplication(), "ABCDEFGHIJKLMNOPQRST_" + name);
        rooms.add(Robolectric.buildActivity(Chat_Room_Activity.class).setup().get());
        return rooms.get(rooms.size() - 1);
    }

    /** How often the room's list shows this member's message. */
    static int shown(Chat_Room_Activity room, String name, String text) {
        ListAdapter adapter = ((ListView) room.findViewById(R.id.listView1)).getAdapter();
        int count = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatMessage_Room message = (ChatMessage_Room) adapter.getItem(i);
            // Counting instead of testing presence lets tests catch a poll that adds the same row
            // twice.
            if (message.name.equals(name) && message.message.equals(text)) {
                count++;
            }
        }
        return count;
    }

    static void type(Chat_Room_Activity room, String text) {
        ((EditText) room.findViewById(R.id.chatText)).setText(text);
        // No waiting here: the sender's own message is expected in the list right after the click.
        room.findViewById(R.id.buttonSend).performClick();
    }

    @Test
    public void shortNameIsRefusedAndValidOneOpensTheRoom() {
        Utility.put_username(RuntimeEnvironment.getApplication(), "ABCDEFGHIJKLMNOPQRST_Al");
        Get_Name_Chat_Room name = Robolectric.buildActivity(Get_Name_Chat_Room.class).setup().get();
        assertEquals("Al", text(name, R.id.username));
        name.findViewById(R.id.startchatroom).performClick();
        assertEquals("Type Valid Name", lastToast());
        assertNull(startedActivity(name));
        ((EditText) name.findViewById(R.id.username)).setText("Alan" + n);
        name.findViewById(R.id.startchatroom).performClick();
        assertTrue(name.isFinishing());
        Chat_Room_Activity room = follow(name, Chat_Room_Activity.class);
        rooms.add(room);
        type(room, "hi from " + n);
        // Room lines read "ID<N>name<N>text", so the new name must come right before the text.
        waitFor("the message under the new name", () -> backend.room.stream().anyMatch(line -> line.endsWith("<N>Alan" + n + "<N>hi from " + n)));
        post("Zed" + n, "after " + n);
        waitFor("the next poll", () -> shown(room, "Zed" + n, "after " + n) == 1);
        // The poll returns every room line, yet the member's own message is still shown only once.
        assertEquals(1, shown(room, "Alan" + n, "hi from " + n));
    }

    @Test
    public void pollShowsMembersMessagesOnceAndOwnMessagesGoToTheBackend() {
        post("Zoe" + n, "hello room " + n);
        Chat_Room_Activity room = openRoom("Meg" + n);
        waitFor("the 7-second poll", () -> shown(room, "Zoe" + n, "hello room " + n) == 1);

        type(room, "a");
        assertEquals("Type more than one char", lastToast());
        type(room, "hi all " + n);
        // The own message is listed at once, before the backend has it, and the wait below then
        // checks that it was posted.
        assertEquals(1, shown(room, "Meg" + n, "hi all " + n));
        waitFor("the message on the backend", () -> backend.room.stream().anyMatch(line -> line.endsWith("<N>Meg" + n + "<N>hi all " + n)));

        // 9000 ms covers at least one more poll of the period the wait labels name, after which
        // neither message may appear twice.
        idleFor(9000);
        assertEquals(1, shown(room, "Zoe" + n, "hello room " + n));
        assertEquals(1, shown(room, "Meg" + n, "hi all " + n));
    }

    @Test
    public void reportedMemberIsHiddenWhenTheRoomOpensAgain() {
        post("Spam" + n, "buy now " + n);
        post("Fay" + n, "hello " + n);
        Chat_Room_Activity room = openRoom("Meg" + n);
        waitFor("the 7-second poll", () -> shown(room, "Spam" + n, "buy now " + n) == 1);
        ListView list = room.findViewById(R.id.listView1);
        int position = 0;
        // The poll has already shown the spam row, so this loop stops before the end of the list.
        while (!((ChatMessage_Room) list.getAdapter().getItem(position)).name.equals("Spam" + n)) {
            position++;
        }
        View row = list.getAdapter().getView(position, null, list);
        int before = backend.logs.size();
        row.findViewById(R.id.report).performClick();
        AlertDialog report = latestAlert();
        reportWith(R.id.r4);
        // The report holds the chosen reason, " - ~", the member name, a blank line, four spaces
        // and the message.
        waitForLog(before, "REPORT: Spam - ~Spam" + n + "\n\n    buy now " + n);
        confirmThanks(report);
        assertTrue(room.isFinishing());

        Chat_Room_Activity again = openRoom("Meg" + n);
        waitFor("the 7-second poll", () -> shown(again, "Fay" + n, "hello " + n) == 1);
        // The report outlives the room: a room opened again shows Fay's message but hides every
        // line from the reported name.
        assertEquals(0, shown(again, "Spam" + n, "buy now " + n));
    }
}
