/*
 * Static helpers shared by the app. Most of them store or read one value each in
 * SharedPreferences, using a private preferences file whose name equals the key, so a getter only
 * sees what the matching put or set wrote under that same name. Writes use apply, so they show in
 * memory at once. Other helpers pick random values, tidy address strings, flatten a JSON object
 * into lines, read streams and raw resources (the stream reader also serves Net_API), load strings
 * in English and hide the keyboard.
 */
package girls.phone.numbersapz.My_NetUtl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.Calendar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class Utility {

    /**
     * Answers whether the ad was clicked today: the flag is stored under get_Today_KEY, so a new
     * day reads a new key and starts at false. A null context returns true.
     */
    public static boolean is_AD_Clicked(Context context) {
        if (context == null) {
            return true;
        }
        String today_key = get_Today_KEY();
        // The ADCLICKED file holds one entry per day on which a click was recorded.
        SharedPreferences sharedPref = context.getSharedPreferences("ADCLICKED", Context.MODE_PRIVATE);
        return sharedPref.getBoolean(today_key, false);

    }

    /**
     * apply() updates memory at once and writes to disk later, so a call to is_AD_Clicked right
     * after this already returns true.
     */
    public static void set_AD_Clicked(Context context) {
        if (context == null) {
            return;
        }
        String today_key = get_Today_KEY();
        SharedPreferences sharedPref = context.getSharedPreferences("ADCLICKED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Only today's key is set to true; keys of earlier days stay in the file.
        editor.putBoolean(today_key, true);
        editor.apply();

    }

    /**
     * Defaults to 1 when nothing has been stored, so the first call after install returns 1, not
     * 0; a null context returns 0.
     */
    public static int get_chat_count(Context context) {
        if (context == null) {
            return 0;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("CHAT_COUNT", Context.MODE_PRIVATE);
        return sharedPref.getInt("CHAT_COUNT", 1);
    }


    /**
     * Read then write: it calls get_chat_count and stores that plus one, so from a fresh install
     * the first call stores 2.
     */
    public static void increase_chat_count(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("CHAT_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("CHAT_COUNT", get_chat_count(context) + 1);
        editor.apply();
    }


    /**
     * Same scheme as the chat counter with its own file: default 1, null context gives 0.
     */
    public static int get_Image_count(Context context) {
        if (context == null) {
            return 0;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("IMAGE_COUNT", Context.MODE_PRIVATE);
        return sharedPref.getInt("IMAGE_COUNT", 1);
    }


    /**
     * Stores get_Image_count plus one, so 1 becomes 2 on the first call.
     */
    public static void increase_Image_count(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("IMAGE_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("IMAGE_COUNT", get_Image_count(context) + 1);
        editor.apply();
    }



    /**
     * Video counter, with the same default of 1 and the same null handling as the others.
     */
    public static int get_Video_count(Context context) {
        if (context == null) {
            return 0;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("VIDEO_COUNT", Context.MODE_PRIVATE);
        return sharedPref.getInt("VIDEO_COUNT", 1);
    }


    /**
     * Stores get_Video_count plus one through apply.
     */
    public static void increase_Video_count(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("VIDEO_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("VIDEO_COUNT", get_Video_count(context) + 1);
        editor.apply();
    }


    /**
     * Sets the chat counter to 0 rather than removing it, so the next get_chat_count returns 0 and
     * not the default 1, and the next increase stores 1.
     */
    public static void TEST_ZERO_chat_count(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("CHAT_COUNT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt("CHAT_COUNT", 0);
        editor.apply();
    }

    /**
     * Inclusive on both ends: nextInt(max - min + 1) yields 0 to max - min, then min is added, so
     * rand(0, 5) returns 0 through 5. max must not be below min, or nextInt gets a bound of zero
     * or less and throws.
     */
    public static int rand(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Returns one of six fixed strings, each equally likely, by indexing with rand(0, 5).
     */
    public static String rand_boo() {
        String[] s = new String[6];
        s[0] = "32 30 32";
        s[1] = "34 28 32";
        s[2] = "34 30 34";
        s[3] = "32 30 34";
        s[4] = "36 30 34";
        s[5] = "36 32 36";
        return s[rand(0, s.length - 1)];
    }


    /**
     * Picks one of two fixed labels with equal chance via rand(0, 1).
     */
    public static String rand_Marriage_status() {
        String[] s = new String[2];
        s[0] = "Married";
        s[1] = "Single";
        return s[rand(0, s.length - 1)];
    }


    /**
     * Collapses a repeated first part of a dash-separated string: "A - A - B" splits and trims to
     * A, A, B and becomes "A - B". Anything without exactly three parts, or whose first two parts
     * differ, is returned unchanged, and a null input comes back as null because the failing split
     * is caught.
     */
    public static String format__PostAd_Address(String input) {
        try {
            String[] collection = input.split("-");
            for (int i = 0; i < collection.length; i++) {
                collection[i] = collection[i].trim();
            }
            if (collection.length == 3 && collection[0].equals(collection[1])) {
                input = collection[0] + " - " + collection[2];
            }
        } catch (Exception exception) {

        }

        return input;
    }

    /**
     * Returns the stored name, or an empty string when none is stored or the context is null.
     */
    public static String get_NAME(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("USER_NAME", Context.MODE_PRIVATE);
        return sharedPref.getString("USER_NAME", "");
    }


    /**
     * Trims before saving, so a null name throws a NullPointerException instead of being stored.
     */
    public static void put_NAME(Context context, String name) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("USER_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("USER_NAME", name.trim());
        editor.apply();
    }

    /**
     * Age is kept as text, not a number; an empty string means unset.
     */
    public static String get_AGE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("USER_AGE", Context.MODE_PRIVATE);
        return sharedPref.getString("USER_AGE", "");
    }


    /**
     * Trims the age text; a null argument throws.
     */
    public static void put_AGE(Context context, String age) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("USER_AGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("USER_AGE", age.trim());
        editor.apply();
    }

    /**
     * A null context counts as accepted, while a file with no stored value counts as not accepted.
     */
    public static boolean is_Policy_Accepted(Context context) {
        if (context == null) {
            return true;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("POLICYACCEPTED", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("POLICYACCEPTED", false);
    }

    public static void set_Policy_Accepted(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("POLICYACCEPTED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("POLICYACCEPTED", true);
        editor.apply();
    }

    /**
     * This and set_Policy_Accepted write the same key, so whichever ran last decides what
     * is_Policy_Accepted returns.
     */
    public static void set_Policy_UNAccepted(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("POLICYACCEPTED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("POLICYACCEPTED", false);
        editor.apply();
    }


    /**
     * Empty string when no number has been stored.
     */
    public static String get_PHONENUMBER(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PHONENUMBER", Context.MODE_PRIVATE);
        return sharedPref.getString("PHONENUMBER", "");
    }


    /**
     * Stores the trimmed number; phone_number must not be null.
     */
    public static void put_PHONENUMBER(Context context, String phone_number) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PHONENUMBER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("PHONENUMBER", phone_number.trim());
        editor.apply();
    }


    /**
     * Same key as get_LOCAL_LANGUAGE but with an empty default, which lets callers tell "never
     * chosen" apart from an explicit "en".
     */
    public static String get_LOCAL_LANGUAGE_empty(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("LOCAL_LANGUAGE", Context.MODE_PRIVATE);
        return sharedPref.getString("LOCAL_LANGUAGE", "");
    }

    /**
     * Falls back to "en" when nothing is stored; a null context still gives an empty string.
     */
    public static String get_LOCAL_LANGUAGE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("LOCAL_LANGUAGE", Context.MODE_PRIVATE);
        return sharedPref.getString("LOCAL_LANGUAGE", "en");
    }

    /**
     * Trims the code before saving; both language getters read what this writes.
     */
    public static void put_LOCAL_LANGUAGE(Context context, String LANGUAGE) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("LOCAL_LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("LOCAL_LANGUAGE", LANGUAGE.trim());
        editor.apply();
    }

    /**
     * Reads the SEARCH_LOCATION key that put_Search_Location_TOWER writes; empty when unset.
     */
    public static String get_Search_Location_TOWER(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_LOCATION", Context.MODE_PRIVATE);
        return sharedPref.getString("SEARCH_LOCATION", "");
    }


    /**
     * Normalises to trimmed lower case on write, using the default locale for the case change.
     */
    public static void put_MY_Country(Context context, String MY_Country) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("MY_COUNTRY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("MY_COUNTRY", MY_Country.trim().toLowerCase());
        editor.apply();
    }

    /**
     * Lower-cases again on read, so the result is lower case even if the stored text is not.
     */
    public static String get_MY_Country(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("MY_COUNTRY", Context.MODE_PRIVATE);
        return sharedPref.getString("MY_COUNTRY", "").toLowerCase();
    }


    /**
     * Trims the location; unlike the country it is not lower-cased.
     */
    public static void put_Search_Location_TOWER(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_LOCATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SEARCH_LOCATION", location.trim());
        editor.apply();
    }


    /**
     * Coordinates are kept as strings, so no parsing or range check happens on read or write.
     */
    public static String get_Search_Location_LATITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_Location_LATITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("SEARCH_Location_LATITUDE", "");
    }

    public static void put_Search_Location_LATITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_Location_LATITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SEARCH_Location_LATITUDE", location.trim());
        editor.apply();
    }


    /**
     * Empty when no longitude has been stored or the context is null.
     */
    public static String get_Search_Location_LONGITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_Location_LONGITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("SEARCH_Location_LONGITUDE", "");
    }

    public static void put_Search_Location_LONGITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SEARCH_Location_LONGITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SEARCH_Location_LONGITUDE", location.trim());
        editor.apply();
    }


    /**
     * The product location trio of place, latitude and longitude uses three separate files, so
     * each can be set or missing on its own.
     */
    public static String get_PRODUCT_Location(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_LOCATION", Context.MODE_PRIVATE);
        return sharedPref.getString("PRODUCT_LOCATION", "");
    }

    public static void put_PRODUCT_Location(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_LOCATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("PRODUCT_LOCATION", location.trim());
        editor.apply();
    }


    public static String get_PRODUCT_Location_LATITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_Location_LATITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("PRODUCT_Location_LATITUDE", "");
    }

    public static void put_PRODUCT_Location_LATITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_Location_LATITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("PRODUCT_Location_LATITUDE", location.trim());
        editor.apply();
    }


    public static String get_PRODUCT_Location_LONGITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_Location_LONGITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("PRODUCT_Location_LONGITUDE", "");
    }

    /**
     * The getter spells the name PRODUCT and this setter Product; both use the
     * PRODUCT_Location_LONGITUDE file and key, so they read and write the same value.
     */
    public static void put_Product_Location_LONGITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("PRODUCT_Location_LONGITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("PRODUCT_Location_LONGITUDE", location.trim());
        editor.apply();
    }


    /**
     * Seller location follows the same pattern as the product one: a string in its own file, empty
     * when unset.
     */
    public static String get_SELLER_Location(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_LOCATION", Context.MODE_PRIVATE);
        return sharedPref.getString("SELLER_LOCATION", "");
    }

    public static void put_SELLER_Location(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_LOCATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SELLER_LOCATION", location.trim());
        editor.apply();
    }


    public static String get_SELLER_Location_LATITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_Location_LATITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("SELLER_Location_LATITUDE", "");
    }

    public static void put_SELLER_Location_LATITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_Location_LATITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SELLER_Location_LATITUDE", location.trim());
        editor.apply();
    }


    public static String get_SELLER_Location_LONGITUDE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_Location_LONGITUDE", Context.MODE_PRIVATE);
        return sharedPref.getString("SELLER_Location_LONGITUDE", "");
    }

    public static void put_SELLER_Location_LONGITUDE(Context context, String location) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("SELLER_Location_LONGITUDE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SELLER_Location_LONGITUDE", location.trim());
        editor.apply();
    }


    /**
     * Defaults to "[]", an empty JSON array text, so callers can parse it without a null or empty
     * check; a null context still returns an empty string.
     */
    public static String get_Favourite_JSONE(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPref = context.getSharedPreferences("Favourite_JSONE", Context.MODE_PRIVATE);
        return sharedPref.getString("Favourite_JSONE", "[]");
    }

    /**
     * Stores the given text trimmed, without checking that it is valid JSON.
     */
    public static void put_Favourite_JSONE(Context context, String favourite_jsone) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("Favourite_JSONE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Favourite_JSONE", favourite_jsone.trim());
        editor.apply();
    }


    /**
     * Flattens the top level of one JSON object into "key : value" lines, in the order
     * JSONObject.keys returns them; {"age":25} gives the single line "age : 25". Null or empty
     * input gives an empty list.
     */
    public static ArrayList<String> parse_single_jsone(String jsone) {
        ArrayList<String> collection = new ArrayList<>();
        if (jsone == null || jsone.length() == 0) {
            return collection;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsone);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = jsonObject.get(key);
                String value_string = "";
                // Only String and Integer values are converted; a Double, Long, Boolean, array or
                // nested object leaves value_string empty, so {"h":1.5} yields "h : ".
                if (value instanceof String) {
                    value_string = (String) value;
                } else if (value instanceof Integer) {
                    value_string = Integer.toString((Integer) value);
                }
                String key_value = key.trim() + " : " + value_string.trim();
                collection.add(key_value);
            }
        } catch (Exception e) {

        }

        // A parse failure ends the loop quietly; the lines collected before it are still returned,
        // which is an empty list if the text was not a JSON object.
        return collection;
    }


    /**
     * Reads a raw resource as text; any failure, including the IllegalStateException that
     * convertStreamToString throws on a read error, returns an empty string instead.
     */
    public static String getStringFromRaw(Context context, int Raw_Id) {
        try {
            Resources resources = context.getResources();
            InputStream inputStream = resources.openRawResource(Raw_Id);
            String data = convertStreamToString(inputStream);
            inputStream.close();
            return data;
        } catch (Exception ex) {
        }
        return "";
    }


    /**
     * Reads one byte at a time until -1, then decodes with the platform default charset. Net_API
     * wraps its stream in BufferedInputStream, so these single-byte reads do not go to the socket.
     * A read error is thrown on unchecked, so a broken reply is not taken for an empty one. The
     * stream is not closed here.
     */
    public static String convertStreamToString(java.io.InputStream is) {
        String result = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                baos.write(i);
                i = is.read();
            }
            result = baos.toString();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        return result;
    }


    /**
     * Copies the current configuration before setting the locale, so the caller's own
     * configuration object is left untouched; the returned Resources look up values for
     * desiredLocale.
     */
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * Resolves a string resource as if the device were set to English; Raw_ID has to be a string
     * resource id, since it goes to getString.
     */
    public static String get_English_String_Value(Activity activity, int Raw_ID) {
        Locale english = new Locale("en");
        //Make Locale to English

        Resources englishResources = getLocalizedResources(activity, english);

        return englishResources.getString(Raw_ID);

    }


    /**
     * Builds day_month_year from the current date in the default time zone. Calendar.MONTH counts
     * from 0, so the fifth day of the first month gives a key starting 5_0_; the key changes at
     * local midnight, which is what resets the daily ad flag.
     */
    public static String get_Today_KEY() {
        Calendar calendar = Calendar.getInstance();                               //Make This Today
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String today_key = Integer.toString(day) + "_" + Integer.toString(month) + "_" + Integer.toString(year);                         //Save This In Shared Preference
        return today_key;
    }


    /**
     * Uses the view's window token, so any view in the window whose keyboard should close will do.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
