/*
 * Holds static helpers for an Android app: random values, rebuilding http/https addresses, a POST
 * loader that returns the reply as text, a fuzzy text scorer, and many small SharedPreferences
 * readers and writers. Most stored values live in a preferences file named the same as their key,
 * while the message files hold one key per username. Getter and increaser pairs read the current
 * value and then write it back plus one. parse_ip calls load, which calls http_decode and then
 * convertStreamToString, and turns the JSON reply into a query-string fragment.
 */
package girls.phone.numbersapz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utility {


   /**
    * Builds len characters, each drawn uniformly by SecureRandom from the 62-character alphabet of
    * digits, upper case and lower case letters. A len of 0 gives "", and a negative len throws
    * from the StringBuilder capacity.
    */
   public static String randomString(int len) {
        final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }




    /**
     * Rebuilds an http or https address with the multi-argument URI constructor, which quotes
     * characters that are illegal in each component (a space in the path becomes %20). Only host,
     * path and query are passed, so port, user info and fragment are dropped. Any other scheme
     * returns null, and so does a malformed or null argument, because the exception is caught.
     */
    public static URI url_decode(String URl) {
        URI myuri = null;

        try {

            if(URl.startsWith("https://")) {
                URL url = new URL(URl);
                String domain = url.getHost();
                String path = url.getPath();
                String query = url.getQuery();

                myuri = new URI("https", domain, path, query, null);
            }else if(URl.startsWith("http://")) {
                URL url = new URL(URl);
                String domain = url.getHost();
                String path = url.getPath();
                String query = url.getQuery();
                myuri = new URI("http", domain, path, query, null);
            }

        } catch (Exception e) {

        }
        return myuri;
    }



    /**
     * get a random integer between {min} and {max}, both inclusive
     **/
    public static int random(int min, int max) {
        Random random = new Random();
        // max - min + 1 is the count of allowed values, for example min 3 and max 5 give
        // nextInt(3), which is 0..2, shifted to 3..5. If max is below min the bound is not
        // positive and nextInt throws IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Sends params as a UTF-8 POST body and returns the trimmed reply only on HTTP 200. Any other
     * status, or any exception, gives null. An address without an http or https scheme makes
     * http_decode return null, so the toString call throws and the result is also null.
     */
    public static String load(String url, String params) {
        String results = null;
        try {
            URL obj = new URL(http_decode(url).toString());
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            byte[] postData = params.getBytes("UTF-8");
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.connect();
            OutputStream os = con.getOutputStream();
            os.write(postData);
            os.close();
            // Asking for the response code completes the request once the body stream has been
            // written and closed.
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // convertStreamToString ends every line with "\n", so trim also removes that
                // trailing newline.
                results = convertStreamToString(new BufferedInputStream(con.getInputStream())).trim();
            }
        } catch (Exception e) {
        }
        return results;
    }

    /**
     * Does the same work as url_decode and has the same null cases. load uses this one.
     */
    public static URI http_decode(String URl) {
        URI myuri = null;

        try {

            if(URl.startsWith("https://")) {
                URL url = new URL(URl);
                String domain = url.getHost();
                String path = url.getPath();
                String query = url.getQuery();

                myuri = new URI("https", domain, path, query, null);
            }else if(URl.startsWith("http://")) {
                URL url = new URL(URl);
                String domain = url.getHost();
                String path = url.getPath();
                String query = url.getQuery();
                myuri = new URI("http", domain, path, query, null);
            }

        } catch (Exception e) {

        }
        return myuri;
    }

    /**
     * Decodes with the platform default charset and rejoins lines with "\n", so CRLF endings
     * become LF and non-empty input always ends in a newline. The stream is closed in finally, and
     * on a read error the text read so far is still returned.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    public static boolean is_ADMOB_OPEN_APP_SHOWED(Context con) {
        // Stays false until setADMOB_OPEN_APP_SHOWED has been called once, and nothing here resets
        // it.
        SharedPreferences pref = con.getSharedPreferences("ADMOB_OPEN_APP_SHOWED", Context.MODE_PRIVATE);
        return pref.getBoolean("ADMOB_OPEN_APP_SHOWED", false);
    }

    public static void setADMOB_OPEN_APP_SHOWED(Context con) {
        SharedPreferences pref = con.getSharedPreferences("ADMOB_OPEN_APP_SHOWED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ADMOB_OPEN_APP_SHOWED", true);
        editor.apply();
    }


    public static boolean is_ADMOB_AGE_INTERESTITAL_SHOWED(Context con) {
        SharedPreferences pref = con.getSharedPreferences("ADMOB_AGE_INTERESTITAL_SHOWED", Context.MODE_PRIVATE);
        // Becomes true only after the counter reaches 2, that is, after two calls to
        // set_ADMOB_AGE_INTERESTITAL_SHOWED.
        return pref.getInt("ADMOB_AGE_INTERESTITAL_SHOWED", 0) >= 2;
    }

    public static void set_ADMOB_AGE_INTERESTITAL_SHOWED(Context con) {
        SharedPreferences pref = con.getSharedPreferences("ADMOB_AGE_INTERESTITAL_SHOWED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The count starts from a default of 0: the first call stores 1 and the second stores 2.
        editor.putInt("ADMOB_AGE_INTERESTITAL_SHOWED", pref.getInt("ADMOB_AGE_INTERESTITAL_SHOWED", 0) + 1);
        editor.apply();
    }



    public static boolean isAPPRated(Context con) {
        SharedPreferences pref = con.getSharedPreferences("RATEDAPP", Context.MODE_PRIVATE);
        // Stays false until setAlready_Rated has run.
        return pref.getBoolean("RATEDAPP", false);
    }

    public static void setAlready_Rated(Context con) {
        SharedPreferences pref = con.getSharedPreferences("RATEDAPP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("RATEDAPP", true);
        editor.apply();
    }


    /**
     * Fetches JSON with an empty POST body and appends each non-null field as "&name=value" in the
     * fixed order below. Values are appended exactly as received, and the numeric lat and lon come
     * back through getString as text. A failed request, or a reply that is not valid JSON, gives
     * "".
     */
    public static String parse_ip() {
        String params = "";
        String response_ = Utility.load("http://ip-api.com/json/", "");
        if (response_ != null) {


            try {
                JSONObject jsonObject = new JSONObject(response_);
                // isNull is true for a missing key as well as for a JSON null, so both cases are
                // skipped.
                if (!jsonObject.isNull("regionName")) {
                    params += "&regionName=" + jsonObject.getString("regionName");
                }

                if (!jsonObject.isNull("country")) {
                    params += "&country=" + jsonObject.getString("country");
                }


                if (!jsonObject.isNull("countryCode")) {
                    params += "&countryCode=" + jsonObject.getString("countryCode");
                }


                if (!jsonObject.isNull("region")) {
                    params += "&region=" + jsonObject.getString("region");
                }
                if (!jsonObject.isNull("city")) {
                    params += "&city=" + jsonObject.getString("city");
                }
                if (!jsonObject.isNull("zip")) {
                    params += "&zip=" + jsonObject.getString("zip");
                }

                if (!jsonObject.isNull("lat")) {
                    params += "&lat=" + jsonObject.getString("lat");
                }

                if (!jsonObject.isNull("lon")) {
                    params += "&lon=" + jsonObject.getString("lon");
                }
                if (!jsonObject.isNull("timezone")) {
                    params += "&timezone=" + jsonObject.getString("timezone");
                }
                if (!jsonObject.isNull("isp")) {
                    params += "&isp=" + jsonObject.getString("isp");
                }
                if (!jsonObject.isNull("org")) {
                    params += "&org=" + jsonObject.getString("org");
                }

                if (!jsonObject.isNull("as")) {
                    params += "&as=" + jsonObject.getString("as");
                }

            } catch (Exception ex) {
            }
        }
        return params;
    }




    /**
     * Matches a scheme from the five listed, a colon, one or more "//" or "\\" groups, and then a
     * run of allowed characters, ignoring case. Inside the class, "\\+-=" is the range '+' to '=',
     * which admits ',', '-', '.', '/', digits, ':', ';' and '<'. Matches are returned in order, an
     * input without matches gives an empty list, and a null input throws.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<>();
        Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(input);
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }
        return result;
    }


    /*
  MY METHOD WILL EXTRACT THE BEST MATCH BY NUMBER OF MATCHING
  AND WILL REUTRN A SCORE
   */
    public static Integer fuzzyScore_my(CharSequence term, CharSequence query) {
        // A null term or query scores 0.
        if (term == null || query == null) {
            return 0;
        }
        String lowerQuery = query.toString().toLowerCase(Locale.ENGLISH);
        // The term is never lowercased. Both match checks use the query as given, while the loop
        // below uses the lowercased query.
        if (term.toString().contains(query)) {
            //CHECK IF IS A COMPLETE MATCH USING SPACE
            if ((" " + term.toString() + " ").contains(" " + query + " ")) {
                // A substring hit that is also bounded by spaces or the ends of term returns
                // 15000, for example term "red car" with query "car", while "redcar" with "car"
                // returns 10000. An empty query always takes one of these two returns, because
                // every string contains "".
                return 15000;
            } else {
                //IT IS AN ACCURACY OF 100%
                return 10000;
            }

        }

        int score = 0;
        int previousLongestMatchCount = 0;

        // The tolerances are 20% and 70% of the query length, truncated. A 10-character query
        // gives 2 and 7, and a 1-character query gives 0 for both.
        int getLongestMatchTolerance = (int) (((float) query.length() / 100) * 20);
        int getSequenceMatchTolerance = (int) (((float) query.length() / 100) * 70);

        // compare the query against the term at every start position
        for (int termStart = 0; termStart < term.length(); termStart++) {
            int longestMatchCount = 0;
            int currentMatchCount = 0;
            int termIndex = termStart;
            // Lines up query index 0 with termStart and walks both strings while both have
            // characters left, comparing the raw term against the lowercased query. Upper-case
            // letters in term therefore never match here.
            for (int queryIndex = 0; queryIndex < lowerQuery.length() && termIndex < term.length(); queryIndex++, termIndex++) {
                if (term.charAt(termIndex) == lowerQuery.charAt(queryIndex)) {
                    currentMatchCount++;
                    if (currentMatchCount > 2) {
                        // Each matched character after the second in a run adds 5 times the run
                        // length so far, so a run of 4 adds 15 + 20 = 35.
                        score += currentMatchCount * 5;
                    }

                    if (longestMatchCount < currentMatchCount) {
                        longestMatchCount = currentMatchCount;
                    }
                } else {
                    currentMatchCount = 0;
                }
            }

            // The bonus combines the longest run at the previous start position with the one at
            // this position. With a 10-character query, a previous run of 2 and a current run of 5
            // give 7 ≥ 7, which adds 500. With a 1-character query both tolerances are 0, so every
            // start position adds 50.
            if (getLongestMatchTolerance <= previousLongestMatchCount) {
                if (getSequenceMatchTolerance <= previousLongestMatchCount + longestMatchCount) {
                    score += 50 * (query.length());
                }
            }
            previousLongestMatchCount = longestMatchCount;
        }

        //CHECK IF IS A COMPLETE MATCH
        if ((" " + term.toString() + " ").contains(" " + lowerQuery + " ")) {
            score += 5000;
            return score;
        } else {
            return score;
        }


    }





    public static String get_real_username(Context con)
    {
        if(con == null)
        {
            return "";
        }
        SharedPreferences pref = con.getSharedPreferences("username", Context.MODE_PRIVATE);
        String username = pref.getString("username","");
        // Returns the text after the first "_", so "12_amy" gives "amy". With no underscore,
        // indexOf returns -1 and the whole name comes back, and the "" default gives "".
        return username.substring(username.indexOf("_")+1);
    }

    public static String get_username(Context con)
    {
        if(con == null)
        {
            return "";
        }
        SharedPreferences pref = con.getSharedPreferences("username", Context.MODE_PRIVATE);
        return pref.getString("username","");
    }


    /**
     * Stores the name trimmed. A null context returns quietly, but a null name throws on trim.
     */
    public static void put_username(Context con,String newusername)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("username", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("username", newusername.trim());
        editor.apply();
    }








    public static int get_video_count(Context con)
    {
        if(con == null)
        {
            return 0;
        }
        SharedPreferences pref = con.getSharedPreferences("VIDEO_COUNT", Context.MODE_PRIVATE);
        // An unset count reads as 1, so the first increase stores 2. A null context gives 0
        // instead.
        return pref.getInt("VIDEO_COUNT",1);
    }

    public static void increase_video_count(Context con)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("VIDEO_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // get_video_count reads the value from before this edit, so the stored count grows by
        // exactly one.
        editor.putInt("VIDEO_COUNT", get_video_count(con)+1);
        editor.apply();
    }


    public static int get_chat_count(Context con)
    {
        if(con == null)
        {
            return 0;
        }
        SharedPreferences pref = con.getSharedPreferences("COUNT", Context.MODE_PRIVATE);
        // Like the video count, this defaults to 1, so the first increase stores 2.
        return pref.getInt("COUNT",1);
    }

    public static void increase_chat_count(Context con)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("COUNT", get_chat_count(con)+1);
        editor.apply();
    }


    public static int get_profile_count(Context con)
    {
        if(con == null)
        {
            return 0;
        }
        SharedPreferences pref = con.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
        // This defaults to 0, so the first increase stores 1.
        return pref.getInt("PROFILE",0);
    }

    public static void increase_profile_count(Context con)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("PROFILE", get_profile_count(con)+1);
        editor.apply();
    }


    public static int get_whatsapp_number_count(Context con)
    {
        if(con == null)
        {
            return 0;
        }
        SharedPreferences pref = con.getSharedPreferences("whatsapp_number_count", Context.MODE_PRIVATE);
        // Also defaults to 0, unlike the video and chat counts.
        return pref.getInt("whatsapp_number_count",0);
    }

    public static void increase_whatsapp_number_count(Context con)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("whatsapp_number_count", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("whatsapp_number_count", get_whatsapp_number_count(con)+1);
        editor.apply();
    }


    private  AdSize getFullWidthAdaptiveSize(Activity act) {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, for example 1080 px
        // at density 2.75 gives 392 after truncation. That width is then used for an anchored
        // adaptive banner in the current orientation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth);
    }




    public static int get_new_messages_count(Context con,String username)
    {
        if(con == null)
        {
            return 0;
        }
        SharedPreferences pref = con.getSharedPreferences("NEWMESSAGE", Context.MODE_PRIVATE);
        // Each username is its own key in the NEWMESSAGE file, and a user with no entry reads as
        // 0.
        return pref.getInt(username,0);
    }

    public static void put_new_message_count(Context con,String username,int newval)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("NEWMESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Overwrites the count rather than adding to it.
        editor.putInt(username, newval);
        editor.apply();
    }


    public static String get_inboxuser(Context con)
    {
        if(con == null)
        {
            return "";
        }
        SharedPreferences pref = con.getSharedPreferences("INBOX", Context.MODE_PRIVATE);
        // Returns the "<U>"-joined inbox list, or "" when nothing has been stored.
        return pref.getString("INBOX","");
    }

    public static void put_inboxuser(Context con,String username)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("INBOX", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // The current list is read before the new one is written. The editor above writes nothing
        // until apply.
        String oldcontent = get_inboxuser(con);

        // move the user to the front of the inbox list
        oldcontent = ("<U>" + oldcontent).replace("<U>" + username + "<U>", "<U>").substring(3);
        // The inbox is stored as usernames joined by "<U>". Only the whole name is cut out, so
        // "amy" leaves "amyx" alone, then it is put in front. For example, "bob<U>amy<U>" with
        // amy becomes "amy<U>bob<U>".
        oldcontent = username+"<U>"+oldcontent;
        // Collapses doubled separators, which would otherwise read back as an empty name in the
        // list.
        oldcontent = oldcontent.replace("<U><U>","<U>");
        TAG.L(oldcontent);

        editor.putString("INBOX", oldcontent);
        editor.apply();
    }




    public static String get_message(Context con,String username)
    {
        if(con == null)
        {
            return "";
        }
        SharedPreferences pref = con.getSharedPreferences("MESSAGE", Context.MODE_PRIVATE);
        // Returns the whole text stored for this user, or "" when none has been stored.
        return pref.getString(username,"");
    }

    public static void put_message(Context con,String username,String message)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("MESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Appends the trimmed message straight onto the stored text with no separator, so a stored
        // "hi" plus " you " becomes "hiyou".
        editor.putString(username, get_message(con,username)+message.trim());
        editor.apply();
    }


    public static void delete_message(Context con,String username)
    {
        if(con == null)
        {
            return;
        }
        SharedPreferences pref = con.getSharedPreferences("MESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stores "" instead of removing the key, and get_message returns "" in either case.
        editor.putString(username, "");
        editor.apply();
    }

    /**
     * Removes the tokens "<C>", "<U>", "<R>", "<L>" and "<M>" first, including the "<U>" separator
     * that put_inboxuser uses. It then turns apostrophe, backtick, tilde, dot, slash and backslash
     * into spaces, so "a.b<U>c" becomes "a bc". A null message throws.
     */
    public static String remove_chars_on_message(String message)
    {
        message = message.replace("<C>","");
        message = message.replace("<U>","");
        // The second pass removes a "<U>" formed by the first, as in "<<U>U>".
        message = message.replace("<U>","");
        message = message.replace("<R>","");
        message = message.replace("<L>","");
        message = message.replace("<M>","");

        message = message.replace("'"," ");
        message = message.replace("`"," ");
        message = message.replace("~"," ");
        message = message.replace("."," ");
        message = message.replace("/"," ");
        message = message.replace("\\"," ");

        return message;
    }


    public static void play_sent(Activity act)
    {
        // Creates a player for the raw sound and starts it, and the completion listener releases
        // it, so the caller keeps no reference.
        MediaPlayer mPlayer = MediaPlayer.create(act, R.raw.ok);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    public static void play_msg_received(Activity act)
    {
        // Works like play_sent but plays the received-message sound, and the player is released
        // the same way when it finishes.
        MediaPlayer mPlayer = MediaPlayer.create(act, R.raw.incon_msg);
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }




}
