/*
 * Calls the backend through the app's Retrofit services, synchronously on the test thread. Every
 * field goes as a text/plain part, with APP_VER first. The static helpers are shared with other
 * tests: SignUpTest uses allUsers to look for a new account. The two tests check that a room post
 * and a live message each come back through the matching read service.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class NetApiTest extends AppTest {

    /**
     * Returns the reply body, which the room test treats as the id of the new message.
     */
    public static String post(String name, String text) {
        return body(Net_Api.get_Chat_room_send_chat_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(name), part(text)));
    }

    /**
     * Passing false adds the user and then removes them.
     */
    public static void live(String username, boolean live) {
        body(Net_Api.get_Chat_Live_add_live_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(username)));
        if (!live) {
            body(Net_Api.get_Chat_Live_remove_live_user_Service(RuntimeEnvironment.getApplication())
                    .sendPost(part(MainActivity.APP_VER), part(username)));
        }
    }

    public static void message(String sender, String receiver, String text) {
        body(Net_Api.get_Chat_Live_send_message_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(sender), part(receiver), part(text)));
    }

    public static String receive(String username) {
        return body(Net_Api.get_Chat_Live_receive_message_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(username)));
    }

    /** Runs the call and gives its reply body; a failed request fails the test. */
    static String body(Call<String> call) {
        try {
            // execute blocks until the reply arrives. Retrofit gives a null body for a non-2xx
            // response.
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static RequestBody part(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    static String allUsers() {
        return body(Net_Api.get_Chat_Live_get_all_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part("someone")));
    }

    @Test
    public void roomMessagePostedThroughRetrofitComesBack() {
        // nanoTime makes the text unique, so a message left by an earlier run cannot match.
        String text = "hello from retrofit " + System.nanoTime();
        String id = post("Tom", text);
        String room = body(Net_Api.get_Chat_room_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER)));
        // Each room entry holds id, name and text joined by "<N>".
        assertTrue(room, room.contains(id + "<N>Tom<N>" + text));
    }

    @Test
    public void liveUsersAndMessagesGoThroughRetrofit() {
        // A 20-character prefix and an underscore, matching the form of generated usernames.
        String me = "AAAAAAAAAAAAAAAAAAAA_Rita" + System.nanoTime();
        live(me, true);
        String live = body(Net_Api.get_Chat_Live_get_live_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(me)));
        assertTrue(live.contains(me));
        message("BBBBBBBBBBBBBBBBBBBB_Sam", me, "hi Rita");
        // The exact match requires this fresh user's inbox to hold only Sam's message, in the form
        // sender<U>text<C>.
        assertEquals("BBBBBBBBBBBBBBBBBBBB_Sam<U>hi Rita<C>", receive(me));
    }
}
