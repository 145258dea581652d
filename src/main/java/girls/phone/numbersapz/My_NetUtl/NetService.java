/*
 * Describes one form POST request: a target URL plus two parallel lists of field names and values.
 * Callers take a fresh instance from one of the static factories, add fields with add_Post_Data,
 * and hand it to Net_API, which reads url, key_list and data_list on its worker thread to build
 * and send the body. Relative paths are joined to BASE_URL in the constructor, while full http or
 * https URLs are kept as given.
 */
package girls.phone.numbersapz.My_NetUtl;

import java.util.ArrayList;

public class NetService {
    /**
     * Prefix for any path that does not begin with a scheme; every factory below passes a path
     * starting with "/", so all of them resolve against this host.
     */
    String BASE_URL = "https://api-host.example/";

    public String url = "";

    //POST DATA PART
    public ArrayList<String> key_list = null;
    public ArrayList<String> data_list = null;

    /**
     * Chooses the final URL once. For example "/Dating/stage.php" has no scheme, so url becomes
     * BASE_URL followed by that path, while a full https address is stored unchanged. A null url
     * throws here.
     */
    public NetService(String url) {

        if (url.startsWith("https://") || url.startsWith("http://")) {
            this.url = url;
        } else {
            this.url = BASE_URL + url;
        }

        this.data_list = new ArrayList<>();
        this.key_list = new ArrayList<>();
    }

    /**
     * Appends to both lists in one step, so index i of key_list names index i of data_list;
     * Net_API relies on that pairing when it builds the body. Duplicate keys are kept and sent
     * twice.
     */
    public void add_Post_Data(String key, String data) {
        this.data_list.add(data);
        this.key_list.add(key);
    }

    /**
     * Each factory returns a new instance with empty lists, so fields added for one request never
     * carry into the next.
     */
    public static NetService get_Profile_List_Service() {
        return new NetService("/Dating/List_Profile_v2.php");
    }

    public static NetService get_Chat_List_Service() {
        return new NetService("/Dating/chat_list.php");
    }

    public static NetService get_Chat_oneReply_Service() {
        return new NetService("/Dating/one_reply.php");
    }

    public static NetService get_whatsapp_number_Service() {
        return new NetService("/Dating/get_number.php");
    }

    public static NetService get_Chat_twoReply_Service() {
        return new NetService("/Dating/two_reply.php");
    }

    public static NetService get_Chat_threeReply_Service() {
        return new NetService("/Dating/three_reply.php");
    }

    public static NetService get_Chat_stage_Service() {
        return new NetService("/Dating/stage.php");
    }

    public static NetService get_Chat_stage_2_question_Service() {
        return new NetService("/Dating/stage_2_question.php");
    }

    public static NetService get_Chat_stage_2_hot_chat_Service() {
        return new NetService("/Dating/stage_2_hot_chat.php");
    }

    public static NetService get_images_Service() {
        return new NetService("/Dating/get_images.php");
    }

    public static NetService get_video_Service() {
        return new NetService("/Dating/get_video.php");
    }

    public static NetService get_Chat_stage_video_Service() {
        return new NetService("/Dating/stage_video.php");
    }

    public static NetService get_Chat_Live_add_live_user_Service() {
        return new NetService("/Dating/Chat_Live/Add_Live_User.php");
    }

    public static NetService get_Chat_Live_remove_live_user_Service() {
        return new NetService("/Dating/Chat_Live/Remove_Live_User.php");
    }

    public static NetService get_Chat_Live_get_live_user_Service() {
        return new NetService("/Dating/Chat_Live/Get_Live_Users_List.php");
    }

    public static NetService get_Chat_Live_get_all_user_Service() {
        return new NetService("/Dating/Chat_Live/Get_All_Users_List.php");
    }

    public static NetService get_Chat_Live_send_message_Service() {
        return new NetService("/Dating/Chat_Live/Send_Message.php");
    }

    public static NetService get_load_ad_Service() {
        return new NetService("/Dating/ADS/get_Ads.php");
    }

    public static NetService get_Chat_Live_receive_message_Service() {
        return new NetService("/Dating/Chat_Live/Receive_Message.php");
    }

    public static NetService get_Chat_room_Service() {
        return new NetService("/Dating/Chat_Room/Chat.php");
    }

    public static NetService get_Chat_room_send_chat_Service() {
        return new NetService("/Dating/Chat_Room/Add_Chat.php");
    }

    public static NetService get_Create_User_Account_Service() {
        return new NetService("/Dating/User_Account/create_user_account.php");
    }
}
