/*
 * Fills the sign-up form in a new MainActivity and taps submit. The tests check what valid input
 * stores and opens, and that the account reaches the backend. They also check that a short name or
 * an unticked policy box is refused with its toast and nothing stored.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpTest extends AppTest {

    /**
     * Each call builds a new activity. The age is always "24".
     */
    MainActivity fill(String name, boolean policy) {
        MainActivity signUp = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.name)).setText(name);
        ((EditText) signUp.findViewById(R.id.age)).setText("24");
        ((CheckBox) signUp.findViewById(R.id.policy_accept)).setChecked(policy);
        signUp.findViewById(R.id.submit_policy).performClick();
        return signUp;
    }

    @Test
    public void validFormStoresUserCreatesAccountAndOpensQuestions() {
        // A unique name ties the username found on the backend to this run.
        String name = "Mira" + System.nanoTime() % 100000;
        MainActivity signUp = fill(name, true);
        String username = Utility.get_username(signUp);
        assertTrue(username, username.matches("[0-9A-Za-z]{20}_" + name));
        assertEquals(name, girls.phone.numbersapz.My_NetUtl.Utility.get_NAME(signUp));
        assertEquals("24", girls.phone.numbersapz.My_NetUtl.Utility.get_AGE(signUp));
        assertTrue(girls.phone.numbersapz.My_NetUtl.Utility.is_Policy_Accepted(signUp));
        assertEquals(Ask_get_Country.class.getName(), startedActivity(signUp));
        assertTrue(signUp.isFinishing());
        // The account request runs on its own thread, so the backend's user list is polled until
        // the username appears.
        waitFor("the account on the backend", () -> NetApiTest.allUsers().contains(username));
    }

    @Test
    public void shortNameOrUntickedPolicyIsRefused() {
        // "Abc" is 3 characters, one short, and is refused before the policy box is looked at.
        MainActivity shortName = fill("Abc", true);
        assertEquals("Please Enter Valid Name more than 3 character", lastToast());
        assertNull(startedActivity(shortName));
        assertEquals("", Utility.get_username(shortName));

        MainActivity noPolicy = fill("Abcd", false);
        assertEquals("Please accept the privacy policy", lastToast());
        assertNull(startedActivity(noPolicy));
        // The screen stays open so the user can correct the form.
        assertFalse(noPolicy.isFinishing());
        assertEquals("", Utility.get_username(noPolicy));
    }
}
