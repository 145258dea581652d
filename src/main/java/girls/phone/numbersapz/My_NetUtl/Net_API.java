/*
 * Runs one NetService request in the background: the constructor starts a new thread at once, so
 * creating the object is what sends the request. The thread joins the paired fields into a
 * form-encoded body, POSTs it, and reports the trimmed reply or an error string to the
 * Net_Listener. Callbacks arrive on that worker thread, not the UI thread, so a listener that
 * touches views has to hand that work to the UI thread itself.
 */
package girls.phone.numbersapz.My_NetUtl;

import android.app.Activity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class Net_API {

    NetService service;
    Net_Listener listener;
    Activity activity;

    public Net_API(NetService service, Activity activity, Net_Listener listener) {
        this.listener = listener;
        this.service = service;
        this.activity = activity;
        call_thread();
    }

    public void call_thread() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(service.url);
                    // The cast accepts only https connections; an http URL makes it throw, and the
                    // catch turns that into an onFailure call.
                    HttpsURLConnection con = (HttpsURLConnection) url.openConnection();

                    String data = "";                             //Create String for POST DATA
                    for (int i = 0; i < service.data_list.size(); i++) {
                        // Both name and value are percent-encoded, so fields "name"="A B" and
                        // "age"="25" give the body name=A+B&age=25; empty lists give an empty body
                        // that is still POSTed.
                        String inside_data = URLEncoder.encode(service.key_list.get(i), "UTF-8") + "=" + URLEncoder.encode(service.data_list.get(i), "UTF-8");
                        if (data.length() == 0) {
                            data = inside_data;
                        } else {
                            data = data + "&" + inside_data;
                        }
                    }
                    byte[] postData = data.getBytes(StandardCharsets.UTF_8);        //CONVERTING POSTDATA


                    // The method and doOutput (for the body) have to be set before connect().
                    // After connecting, the request line can no longer be changed.
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.connect();


                    OutputStream out = con.getOutputStream();                         //SENDING POSTDATA with that method
                    out.write(postData);
                    out.close();


                    // Only 200 counts as success; a 201 or 204 reply goes to onFailure as "Server
                    // Error 201" and so on.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        InputStream in2 = new BufferedInputStream(con.getInputStream());
                        String response = Utility.convertStreamToString(in2).trim();
                        in2.close();

                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("Server Error " + con.getResponseCode());
                    }


                } catch (Exception exception) {

                    // Failures in URL parsing, connecting, writing or reading all land here, with
                    // the exception text appended after "Internet Error".
                    listener.onFailure("Internet Error " + exception);
                }


            }
        });
        thread.start();


    }


}
