/*
 * Receives a request's outcome, body or error text, from the worker thread.
 */
package girls.phone.numbersapz.My_NetUtl;

public interface Net_Listener {
    public void onSuccess(String string) ;
    public void onFailure(String string) ;
    }
