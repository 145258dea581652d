/*
 * Walks the question screens, the home tiles, the home promo, the username check on resume, and
 * the settings screen. Each test first stores a username in preferences. follow builds each next
 * screen from the intent the previous one started, which lets a chain of screens be checked in one
 * test.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import girls.phone.numbersapz.chatroom.Get_Name_Chat_Room;
import girls.phone.numbersapz.inbox_chat.Main_Inbox;

public class QuestionsHomeSettingsTest extends AppTest {

    /**
     * Only preferences are set; no account is created on the backend.
     */
    static void signedUpAs(String username) {
        Utility.put_username(RuntimeEnvironment.getApplication(), username);
    }

    @Test
    public void oneTapOnEachQuestionReachesHome() {
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Nina");
        Ask_get_Country country = Robolectric.buildActivity(Ask_get_Country.class).setup().get();
        // One tap on any answer moves on; the test checks which screen follows.
        country.findViewById(R.id.but_3).performClick();
        Ask_get_Gender gender = follow(country, Ask_get_Gender.class);
        // A normal name shows no dialog here, unlike the "Demo" name below.
        assertNull(latestAlert());
        gender.findViewById(R.id.but_2).performClick();
        Ask_get_Looking_For looking = follow(gender, Ask_get_Looking_For.class);
        looking.findViewById(R.id.but_1).performClick();
        Ask_get_Age age = follow(looking, Ask_get_Age.class);
        // By the time the age screen is open, "ad loaded" followed by "No fill." must have been
        // logged under DATTAG.
        assertTrue(ShadowLog.getLogsForTag("DATTAG").stream().anyMatch(log -> log.msg.equals("ad loadedNo fill.")));
        age.findViewById(R.id.but_4).performClick();
        Ask_Opctions options = follow(age, Ask_Opctions.class);
        options.findViewById(R.id.but_2).performClick();
        follow(options, Main_List_Activity.class);
        // The options screen finishes itself once home is opened.
        assertTrue(options.isFinishing());
    }

    @Test
    public void demoNameShowsDemoLogin() {
        // The name part "Demo" is what triggers the login dialog.
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Demo");
        Robolectric.buildActivity(Ask_get_Gender.class).setup();
        assertTrue(latestAlert().isShowing());
        TextView title = latestAlert().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Demo login", title.getText().toString());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Nina");
        Main_List_Activity home = Robolectric.buildActivity(Main_List_Activity.class).setup().get();
        // With a username stored, home starts nothing when it is created.
        assertNull(startedActivity(home));
        home.findViewById(R.id.profiles).performClick();
        assertEquals(List_Profile.class.getName(), startedActivity(home));
        // startedActivity consumes each intent, so every check sees only the latest tap.
        home.findViewById(R.id.chat_room).performClick();
        assertEquals(Get_Name_Chat_Room.class.getName(), startedActivity(home));
        home.findViewById(R.id.live_chat_inbox).performClick();
        assertEquals(Main_Inbox.class.getName(), startedActivity(home));
        home.findViewById(R.id.user_settings).performClick();
        assertEquals(User_Settings.class.getName(), startedActivity(home));
    }

    @Test
    public void homePromoShowsBothImagesAndOpensStore() {
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Nina");
        Main_List_Activity home = Robolectric.buildActivity(Main_List_Activity.class).setup().get();
        ImageView first = home.findViewById(R.id.ad_img_1);
        ImageView second = home.findViewById(R.id.ad_img_2);
        // The promo images load by request, so the test waits for both drawables.
        waitFor("both promo images", () -> first.getDrawable() != null && second.getDrawable() != null);
        home.findViewById(R.id.ad_click).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.promoted.app", store.getDataString());
    }

    @Test
    public void homeWithoutUsernameSendsToSignUpOnResume() {
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Nina");
        ActivityController<Main_List_Activity> home = Robolectric.buildActivity(Main_List_Activity.class).setup();
        assertNull(startedActivity(home.get()));
        // Clearing the username, then pausing and resuming, shows that the check runs on resume
        // and not only at creation.
        signedUpAs("");
        home.pause().resume();
        assertEquals(MainActivity.class.getName(), startedActivity(home.get()));
    }

    @Test
    public void settingsRefuseShortNameSaveValidOneAndDelete() {
        signedUpAs("ABCDEFGHIJKLMNOPQRST_Nina");
        User_Settings settings = Robolectric.buildActivity(User_Settings.class).setup().get();
        EditText name = settings.findViewById(R.id.name);
        // The field shows only the part after the underscore.
        assertEquals("Nina", name.getText().toString());

        name.setText("Bob");
        settings.findViewById(R.id.save_name).performClick();
        assertEquals("Please Enter Valid Name more than 3 character", lastToast());
        // A refused name leaves the stored username unchanged.
        assertEquals("ABCDEFGHIJKLMNOPQRST_Nina", Utility.get_username(settings));

        name.setText("Robert");
        settings.findViewById(R.id.save_name).performClick();
        assertEquals("Saved Successfully", lastToast());
        // Saving builds a whole new username: a fresh 20-character prefix plus the new name.
        assertTrue(Utility.get_username(settings).matches("[0-9A-Za-z]{20}_Robert"));

        settings.findViewById(R.id.delete_user).performClick();
        // Delete stores an empty username, shows a toast and finishes the screen.
        assertEquals("", Utility.get_username(settings));
        assertEquals("Account Deleted", lastToast());
        assertTrue(settings.isFinishing());
        
    }
}
