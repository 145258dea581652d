/*
 * Validates the sign-up form, stores the new username and profile fields in preferences, sends an
 * account-creation request and opens the country question. onCreate must run first because submit
 * reads every field through the binding it sets. submit checks the name before the policy box, so
 * a refused form shows one toast at a time. Nothing is stored unless both checks pass. The static
 * fields are process-wide mutable values that other screens read and write through this class.
 */
package girls.phone.numbersapz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

import girls.phone.numbersapz.My_NetUtl.NetService;
import girls.phone.numbersapz.My_NetUtl.Net_API;
import girls.phone.numbersapz.My_NetUtl.Net_Listener;
import girls.phone.numbersapz.databinding.ActivityStartBinding;

/**
 * Sign-up screen: name, age, who the user is and looks for, and the policy. Also holds the values
 * and ad helper the other screens share.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * With ISDEBUG set the screens skip their ads.
     */
    public static boolean ISDEBUG = false;
    /**
     * Sent as the "APPVER" part of the account request here, and first in every request the
     * Retrofit helpers in NetApiTest build.
     */
    public static String APP_VER = "1";
    /**
     * Bot lines already sent in any chat, so ChatActivity does not repeat them.
     */
    public static String pre_sent_msg = "";
    /**
     * WhatsApp numbers handed out by List_Profile, in order. None are known.
     */
    public static String[] number = {};
    public static int number_count = 0;

    /**
     * Set in onCreate; submit reads the name, age, dropdowns and policy box through it.
     */
    ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Whatever text the dropdowns hold is later sent as gender and looking_for without any
        // check, so an empty choice is sent as an empty string.
        binding.iam.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.gender)));
        binding.iamlook.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.looking_gender)));

        binding.submitPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    void submit() {
        // Concatenating with "" turns the Editable into a String, and trim keeps spaces from
        // counting: "  Abc " becomes "Abc", length 3, and is refused, while "Abcd" passes.
        String name = ("" + binding.name.getText()).trim();
        // Same rule as User_Settings: a name needs more than 3 characters.
        if (name.length() <= 3) {
            Toast.makeText(this, "Please Enter Valid Name more than 3 character", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.policyAccept.isChecked()) {
            Toast.makeText(this, "Please accept the privacy policy", Toast.LENGTH_SHORT).show();
            return;
        }
        // The age is never validated; any text, including an empty one, is stored and sent.
        String age = ("" + binding.age.getText()).trim();
        // The result is 20 random characters, an underscore and the name, e.g. 20 letters or
        // digits followed by "_Mira". The inbox list takes everything after the first underscore
        // as the name.
        String username = Utility.randomString(20) + "_" + name;
        // These are stored before the request is made, so they stay in place whatever the server
        // replies.
        Utility.put_username(this, username);
        girls.phone.numbersapz.My_NetUtl.Utility.put_NAME(this, name);
        girls.phone.numbersapz.My_NetUtl.Utility.put_AGE(this, age);
        girls.phone.numbersapz.My_NetUtl.Utility.set_Policy_Accepted(this);

        NetService n = NetService.get_Create_User_Account_Service();
        n.add_Post_Data("APPVER", APP_VER);
        n.add_Post_Data("username", username);
        n.add_Post_Data("name", name);
        n.add_Post_Data("age", age);
        n.add_Post_Data("gender", "" + binding.iam.getText());
        n.add_Post_Data("looking_for", "" + binding.iamlook.getText());
        // Both outcomes are only logged. The next screen opens right after this call, so a failed
        // account request goes unnoticed by the user.
        new Net_API(n, this, new Net_Listener() {
            @Override
            public void onSuccess(String string) {
                TAG.L("account " + string);
            }

            @Override
            public void onFailure(String string) {
                TAG.L("account " + string);
            }
        });

        // Finishing removes sign-up from the back stack, so Back from the questions does not
        // return to the form.
        startActivity(new Intent(this, Ask_get_Country.class));
        finish();
    }

    public static void show_Ads(Activity activity) {
        StartAppAd.showAd(activity);
    }

    /**
     * Records the image of the profile last shown.
     */
    public static void put_VIEWED(String image, Context context) {
        // Only one image is kept: each call overwrites the previous value under the same key.
        SharedPreferences pref = context.getSharedPreferences("VIEWED", Context.MODE_PRIVATE);
        pref.edit().putString("VIEWED", image).apply();
    }
}
