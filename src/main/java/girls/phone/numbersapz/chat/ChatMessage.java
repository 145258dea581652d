/*
 * Holds one chat message. The adapter uses left for side and styling and calls methods on message,
 * photo and video, so all three must be non-null.
 */
package girls.phone.numbersapz.chat;

public class ChatMessage {
    public boolean left;
    public String message;
    public String photo;
    public String video;


    public ChatMessage(boolean left, String message, String photo, String video) {
        super();
        this.left = left;
        this.message = message;
        this.photo = photo;
        this.video = video;
    }
}
