/*
 * Plain value holder for one chat entry: the side flag, the text, and the photo and video links
 * read by ChatArrayAdapter.
 */
package girls.phone.numbersapz.inbox_chat;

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
