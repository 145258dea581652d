/*
 * Declares an empty class with no fields or methods.
 */
package girls.phone.numbersapz.inbox_chat;

public class Chat_Util {

}
