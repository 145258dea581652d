/*
 * Drives the splash countdown on Robolectric's clock. The tests check the timer text during and
 * after about seven seconds and which screen a stored username leads to. Pressing Back during the
 * countdown must stop anything from starting.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTest {

    @Test
    public void countsDownThenOpensSignUpWithoutUsername() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1.5 s the countdown is still running.
        advance(1500);
        assertTrue(text(splash, R.id.timer).startsWith("App Starts in "));
        // 7.5 s in total, past the end of the countdown.
        advance(6000);
        assertEquals("App Loading... DONE", text(splash, R.id.timer));
        assertEquals(MainActivity.class.getName(), startedActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backBeforeTheCountdownEndsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        advance(1500);
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // The splash is destroyed before the clock moves on, so any pending step would find a
        // finished screen.
        splash.pause().stop().destroy();
        advance(6000);
        assertNull(startedActivity(splash.get()));
    }

    @Test
    public void opensHomeWithStoredUsername() {
        // Any non-empty stored username sends the splash to home instead of sign-up.
        Utility.put_username(org.robolectric.RuntimeEnvironment.getApplication(), "abcdefghij0123456789_Anna");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(7000);
        assertEquals(Main_List_Activity.class.getName(), startedActivity(splash));
    }
}
