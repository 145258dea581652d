/*
 * Same request description as NetService, a URL plus paired field lists, but consumed by
 * Net_API_LOG_Server, whose connection also accepts plain http URLs. Its two factories point at a
 * log endpoint and the chat-room add endpoint.
 */
package girls.phone.numbersapz.My_NetUtl;

import java.util.ArrayList;

public class NetService_LOG_Server {
    String BASE_URL = "https://api-host.example/";

    public String url = "";

    //POST DATA PART
    public ArrayList<String> key_list = null;
    public ArrayList<String> data_list = null;

    public NetService_LOG_Server(String url) {

        if (url.startsWith("https://") || url.startsWith("http://")) {
            this.url = url;
        } else {
            this.url = BASE_URL + url;
        }

        this.data_list = new ArrayList<>();
        this.key_list = new ArrayList<>();
    }

    /**
     * Keeps key and value at the same index, which the body builder pairs up.
     */
    public void add_Post_Data(String key, String data) {
        this.data_list.add(data);
        this.key_list.add(key);
    }

    public static NetService_LOG_Server get_Chat_LOG_Service() {
        return new NetService_LOG_Server("/Dating/save_log.php");
    }

    public static NetService_LOG_Server get_Chat_room_send_chat_Service() {
        return new NetService_LOG_Server("/Dating/Chat_Room/Add_Chat.php");
    }


}
