/*
 * Holds one chat-room message and its sender. The constructor's user argument becomes name and id
 * becomes ID. The adapter needs message, photo and video to be non-null.
 */
package girls.phone.numbersapz.chatroom;

public class ChatMessage_Room {
    public boolean left;
    public String message;
    public String photo;
    public String video;
    public String ID;
    public String name;

    public ChatMessage_Room(boolean left, String message, String photo, String video, String user, String id) {
        super();
        this.left = left;
        ID = id;
        name = user;
        this.message = message;
        this.photo = photo;
        this.video = video;
    }
}
