package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetApiTest extends AppTest {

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
        String id = Net_Api.get_Chat_room_send_chat_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part("Tom"), part(text)).execute().body();
        String room = Net_Api.get_Chat_room_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER)).execute().body();
        assertTrue(room, room.contains(id + "<N>Tom<N>" + text));
    }

    @Test
    public void liveUsersAndMessagesGoThroughRetrofit() throws IOException {
        String me = "AAAAAAAAAAAAAAAAAAAA_Rita" + System.nanoTime();
        Net_Api.get_Chat_Live_add_live_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(me)).execute();
        String live = Net_Api.get_Chat_Live_get_live_user_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(me)).execute().body();
        assertTrue(live.contains(me));
        Net_Api.get_Chat_Live_send_message_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part("BBBBBBBBBBBBBBBBBBBB_Sam"), part(me), part("hi Rita")).execute();
        String received = Net_Api.get_Chat_Live_receive_message_Service(RuntimeEnvironment.getApplication())
                .sendPost(part(MainActivity.APP_VER), part(me)).execute().body();
        assertEquals("BBBBBBBBBBBBBBBBBBBB_Sam<U>hi Rita<C>", received);
    }
}
