/*
 * Builds Retrofit proxies for the chat backend's multipart POST endpoints. Each get_..._Service
 * factory calls getClient with the same base URL and creates an implementation of one
 * single-method interface. Callers wrap every form field as a RequestBody, then execute or enqueue
 * the returned Call and get the response body as a plain String through ToStringConverterFactory.
 * No client is cached, so each factory call builds a new OkHttpClient and Retrofit instance, each
 * with 15-minute connect, read and write timeouts.
 */
package girls.phone.numbersapz;

import android.content.Context;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class Net_Api {

    public static Chat_get_video_Service get_video_Service(Context c) {

        // Retrofit rejects a base URL that does not end with a slash. The interface paths start
        // with a slash, so they resolve from the host root, and any path added to this base URL
        // would be dropped.
        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_get_video_Service.class);
    }

    /**
     * Converts String response bodies and String request bodies. Returning null for any other type
     * makes Retrofit try its other converters. Retrofit's built-in converters run first and handle
     * the RequestBody parts used by every interface here, so those parts never reach this factory.
     */
    static class ToStringConverterFactory extends Converter.Factory {

        /**
         * No charset is declared here, so OkHttp encodes request strings as UTF-8 and adds that
         * charset to the content type.
         */
        final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (String.class.equals(type)) {
                return new Converter<ResponseBody, String>() {
                    @Override
                    public String convert(ResponseBody value) throws IOException {
                        // Reads the whole body into memory and closes it. The charset comes from
                        // the response Content-Type and falls back to UTF-8.
                        return value.string();
                    }
                };
            }
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            if (String.class.equals(type)) {
                return new Converter<String, RequestBody>() {
                    @Override
                    public RequestBody convert(String value) throws IOException {
                        return RequestBody.create(value, MEDIA_TYPE);
                    }
                };
            }
            return null;
        }
    }

    public interface Chat_get_video_Service {
        @Multipart
        @POST("/Dating/get_video.php")
        Call<String> sendPost(@Part("CHATCOUNT") RequestBody CHATCOUNT, @Part("VIDEO_COUNT") RequestBody VIDEO_COUNT, @Part("APPVER") RequestBody APPVER);
    }

    public static Chat_stage_video_Service get_Chat_stage_video_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_stage_video_Service.class);
    }

    public interface Chat_stage_video_Service {
        @Multipart
        @POST("/Dating/stage_video.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER);
    }

    public static Chat_room_Service get_Chat_room_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_room_Service.class);
    }

    public interface Chat_room_Service {
        @Multipart
        @POST("/Dating/Chat_Room/Chat.txt")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER);
    }

    public static Chat_room_send_chat_Service get_Chat_room_send_chat_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_room_send_chat_Service.class);
    }

    public interface Chat_room_send_chat_Service {
        /**
         * Parts are sent in parameter order: APPVER, NAME, CHAT.
         */
        @Multipart
        @POST("/Dating/Chat_Room/Add_Chat.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("NAME") RequestBody name,
                              @Part("CHAT") RequestBody chat
        );
    }

    public static Chat_Live_add_live_user_Service get_Chat_Live_add_live_user_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_add_live_user_Service.class);
    }

    /**
     * The add, remove, live-list and all-list Chat_Live interfaces take the same two parts, APPVER
     * and username; only the path differs.
     */
    public interface Chat_Live_add_live_user_Service {
        @Multipart
        @POST("/Dating/Chat_Live/Add_Live_User.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("username") RequestBody username
        );
    }

    public static Chat_Live_remove_live_user_Service get_Chat_Live_remove_live_user_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_remove_live_user_Service.class);
    }

    public interface Chat_Live_remove_live_user_Service {
        @Multipart
        @POST("/Dating/Chat_Live/Remove_Live_User.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("username") RequestBody username
        );
    }

    public static Chat_Live_get_live_user_Service get_Chat_Live_get_live_user_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_get_live_user_Service.class);
    }

    public interface Chat_Live_get_live_user_Service {
        @Multipart
        @POST("/Dating/Chat_Live/Get_Live_Users_List.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("username") RequestBody username
        );
    }

    public static Chat_Live_get_all_user_Service get_Chat_Live_get_all_user_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_get_all_user_Service.class);
    }

    public interface Chat_Live_get_all_user_Service {
        @Multipart
        @POST("/Dating/Chat_Live/Get_All_Users_List.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("username") RequestBody username
        );
    }

    public static Chat_Live_send_message_Service get_Chat_Live_send_message_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_send_message_Service.class);
    }

    public interface Chat_Live_send_message_Service {
        /**
         * There are four parts, sent in parameter order. The names are sent exactly as written, so
         * uppercase APPVER sits beside the lowercase keys.
         */
        @Multipart
        @POST("/Dating/Chat_Live/Send_Message.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("sender_username") RequestBody sender_username,
                              @Part("receiver_username") RequestBody receiver_username,
                              @Part("message") RequestBody message
        );
    }

    public static Chat_Live_receive_message_Service get_Chat_Live_receive_message_Service(Context c) {

        Retrofit retrofit = getClient("https://chat-backend.example/");

        return retrofit.create(Chat_Live_receive_message_Service.class);
    }

    public interface Chat_Live_receive_message_Service {
        @Multipart
        @POST("/Dating/Chat_Live/Receive_Message.php")
        Call<String> sendPost(@Part("APPVER") RequestBody APPVER,
                              @Part("username") RequestBody username
        );
    }

    public static Retrofit getClient(String baseUrl) {

        // Every timeout is 15 minutes, so a stalled connect, read or write holds the Call that
        // long before it fails with an IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.MINUTES)
                .readTimeout(15, TimeUnit.MINUTES)
                .writeTimeout(15, TimeUnit.MINUTES)
                .build();

        // Only ToStringConverterFactory is added, so an interface method whose response type is
        // not String, ResponseBody or Void has no converter. Retrofit then fails when that method
        // is first called.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        return retrofit;
    }

}
