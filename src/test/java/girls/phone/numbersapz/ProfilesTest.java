/*
 * Opens List_Profile against the backend's profiles.txt. The tests check the first profile, that
 * Skip shows every profile once across batches, that Chat passes the profile on screen and moves
 * on, and how the report dialog behaves with and without a reason.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import girls.phone.numbersapz.chat.ChatActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ProfilesTest extends AppTest {

    List_Profile open() {
        List_Profile profiles = Robolectric.buildActivity(List_Profile.class).setup().get();
        // Profiles arrive by request, so the test waits until the name view has text.
        waitFor("the first profile", () -> text(profiles, R.id.name).length() > 0);
        return profiles;
    }

    @Test
    public void showsFirstProfileAndSkipShowsNext() {
        List_Profile profiles = open();
        // The shown name is fields 0 and 1 of a profiles.txt line, joined by a space.
        assertEquals("Anna 23", text(profiles, R.id.name));
        profiles.findViewById(R.id.cancel).performClick();
        assertEquals("Bella 25", text(profiles, R.id.name));
        // One skip gives a count of 1.
        assertEquals(1, Utility.get_profile_count(profiles));
    }

    @Test
    public void skipShowsEachProfileOnceAcrossBatches() throws Exception {
        List_Profile profiles = open();
        // The backend.data system property names the directory that holds the backend's data
        // files.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("backend.data"), "profiles.txt"));
        for (int i = 0; i < lines.size(); i++) {
            // is_LOADING is true while a batch is on its way, so the test waits before comparing.
            waitFor("the batch on its way", () -> !profiles.is_LOADING);
            String[] profile = lines.get(i).split(",");
            assertEquals(profile[0] + " " + profile[1], text(profiles, R.id.name));
            profiles.findViewById(R.id.cancel).performClick();
            // A Skip tapped before the batch just asked for arrives.
            if (profiles.is_LOADING && i + 1 < lines.size()) {
                // i is advanced here, so the next loop pass does not check this profile a second
                // time.
                profile = lines.get(++i).split(",");
                assertEquals(profile[0] + " " + profile[1], text(profiles, R.id.name));
                profiles.findViewById(R.id.cancel).performClick();
            }
        }
    }

    @Test
    public void chatOpensTheProfileOnScreen() {
        List_Profile profiles = open();
        profiles.findViewById(R.id.cancel).performClick();
        // After one skip Bella is on screen; Chat opens her and shows Clara next.
        profiles.findViewById(R.id.ok).performClick();
        Intent chat = shadowOf(profiles).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bella", ((Profile) chat.getParcelableExtra("value")).name);
        assertEquals("Clara 21", text(profiles, R.id.name));
    }

    @Test
    public void reportWithReasonIsStoredAndThanksMovesOn() {
        List_Profile profiles = open();
        // The count is taken before the action, so only new entries are looked at.
        int before = backend.logs.size();
        profiles.findViewById(R.id.report_pro).performClick();
        AlertDialog report = latestAlert();
        reportWith(R.id.r2);
        waitForLog(before, "REPORT: Inappropriate photo");
        confirmThanks(report);
        // The thanks alert moves on to the next profile.
        assertEquals("Bella 25", text(profiles, R.id.name));
    }

    @Test
    public void reportWithoutReasonSendsNothing() {
        List_Profile profiles = open();
        int before = backend.logs.size();
        profiles.findViewById(R.id.report_pro).performClick();
        AlertDialog report = latestAlert();
        reportWith(0);
        assertFalse(report.isShowing());
        // One second of real time lets any request that was started reach the backend, so an
        // unchanged count means nothing was sent.
        idleFor(1000);
        assertEquals(before, backend.logs.size());
    }
}
