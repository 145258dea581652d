/*
 * Sends one NetService_LOG_Server request on a thread started by the constructor, using the same
 * body building and reply handling as Net_API. The listener receives either the trimmed body on
 * status 200 or an error string. It is called from the worker thread, so any view work must be
 * moved to the UI thread by the listener itself.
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

public class Net_API_LOG_Server {

    NetService_LOG_Server service;
    Net_Listener listener;
    Activity activity;

    public Net_API_LOG_Server(NetService_LOG_Server service, Activity activity, Net_Listener listener) {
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
                    // Casting to HttpURLConnection, the parent of the https connection type, lets
                    // both http and https URLs through.
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    String data = "";                             //Create String for POST DATA
                    for (int i = 0; i < service.data_list.size(); i++) {
                        // Form encoding of each pair, taken from the same index of both lists; for
                        // example "msg"="a&b" becomes msg=a%26b, so the ampersand is not read as a
                        // field separator.
                        String inside_data = URLEncoder.encode(service.key_list.get(i), "UTF-8") + "=" + URLEncoder.encode(service.data_list.get(i), "UTF-8");
                        if (data.length() == 0) {
                            data = inside_data;
                        } else {
                            data = data + "&" + inside_data;
                        }
                    }
                    byte[] postData = data.getBytes(StandardCharsets.UTF_8);        //CONVERTING POSTDATA


                    // The request method and doOutput (for the body) must be set before
                    // connect(). Once connected, they can no longer change.
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.connect();


                    OutputStream out = con.getOutputStream();                         //SENDING POSTDATA with that method
                    out.write(postData);
                    out.close();


                    // Any status other than 200, including other 2xx codes, is reported as "Server
                    // Error" followed by the code.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {

                        InputStream in2 = new BufferedInputStream(con.getInputStream());
                        String response = Utility.convertStreamToString(in2).trim();
                        in2.close();

                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("Server Error " + con.getResponseCode());
                    }


                } catch (Exception exception) {

                    // Exceptions from parsing the URL, connecting, writing or reading end here and
                    // are passed on as text.
                    listener.onFailure("Internet Error " + exception);
                }


            }
        });
        thread.start();


    }


}
