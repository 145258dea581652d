package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetApiTest extends AppTest {

    public static String post(String name, String text) {
        try {
            return Net_Api.get_Chat_room_send_chat_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part(name), part(text)).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void live(String username, boolean live) {
        try {
            Net_Api.get_Chat_Live_add_live_user_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part(username)).execute();
            if (!live) {
                Net_Api.get_Chat_Live_remove_live_user_Service(RuntimeEnvironment.getApplication())
                        .sendPost(part(MainActivity.APP_VER), part(username)).execute();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void message(String sender, String receiver, String text) {
        try {
            Net_Api.get_Chat_Live_send_message_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part(sender), part(receiver), part(text)).execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String receive(String username) {
        try {
            return Net_Api.get_Chat_Live_receive_message_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part(username)).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static RequestBody part(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    static String allUsers() {
        try {
            return Net_Api.get_Chat_Live_get_all_user_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part("someone")).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void roomMessagePostedThroughRetrofitComesBack() throws IOException {
        String text = "hello from retrofit " + System.nanoTime();
        String id = post("Tom", text);
        String room = Net_Api.get_Chat_room_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER)).execute().body();
        assertTrue(room, room.contains(id + "<N>Tom<N>" + text));
    }

    @Test
    public void liveUsersAndMessagesGoThroughRetrofit() throws IOException {
        String me = "AAAAAAAAAAAAAAAAAAAA_Rita" + System.nanoTime();
        live(me, true);
        String live = Net_Api.get_Chat_Live_get_live_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(me)).execute().body();
        assertTrue(live.contains(me));
        message("BBBBBBBBBBBBBBBBBBBB_Sam", me, "hi Rita");
        assertEquals("BBBBBBBBBBBBBBBBBBBB_Sam<U>hi Rita<C>", receive(me));
    }
}
