/*
 * Base class for the Robolectric tests. Before each test it starts ChatBackend and gives
 * MediaPlayer fake media info. The app's requests run on real threads and post their results to
 * the main looper, which Robolectric runs only when asked. So the waits alternate idling the
 * looper with short sleeps until a condition holds or a deadline passes. The remaining helpers
 * read the intents, dialogs and toasts that Robolectric's shadows record.
 */
package girls.phone.numbersapz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ChatBackend;

/** Starts the backend stand-in once per JVM and gives the tests ways to wait on the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Assigned before each test. waitForLog locks backend.logs while reading it, because request
     * threads add to it.
     */
    protected ChatBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = ChatBackend.start();
        // MediaPlayer.create needs the host to know the sounds' media info.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Runs the main looper until the condition holds: the app's requests run on real threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 15-second deadline. The looper is idled before each check, so results already posted
        // count.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause gives request threads time to run without spinning the CPU.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the backend's save_log has stored, after its first `from` entries, the one given. */
    public void waitForLog(int from, String entry) {
        // Only entries at index from and later count. With from = 5, a matching entry left by an
        // earlier test at index 2 is ignored.
        waitFor("save_log to store " + entry, () -> {
            synchronized (backend.logs) {
                return backend.logs.subList(from, backend.logs.size()).contains(entry);
            }
        });
    }

    /** Picks a reason in the open report dialog and taps its report button. */
    public static void reportWith(int reason) {
        AlertDialog dialog = latestAlert();
        // 0 picks no reason, which tests use to check that nothing is sent.
        if (reason != 0) {
            ((android.widget.RadioButton) dialog.findViewById(reason)).setChecked(true);
        }
        dialog.findViewById(R.id.report_button).performClick();
    }

    /** Waits for the thanks alert that follows a stored report and taps its OK. */
    public static void confirmThanks(AlertDialog report) {
        // The new alert must be a different dialog from the report dialog and must be showing, so
        // the report dialog itself never satisfies the wait.
        waitFor("the thanks alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && latestAlert() != report && latestAlert().isShowing());
        // The looper is idled afterwards so the button's handler runs before the test goes on.
        latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app's request threads started since `before` (a Thread.getAllStackTraces()
     * key set) to end, then runs what they posted to the main looper.
     */
    public static void joinRequests(java.util.Set<Thread> before) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads with Java's default "Thread-" names are joined, so looper and library
            // threads are left alone. Each join waits at most 15 seconds.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(15000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what comes due. */
    public static void advance(long millis) {
        // Moves Robolectric's clock, so delayed messages run at once. idleFor(long) below waits
        // real time instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for a stretch of real time, as the app's timers and threads need. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen that the given one started, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so a later call sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing was started from " + from, next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built with the captured intent, so its extras reach it.
        return org.robolectric.Robolectric.buildActivity(expected, next).setup().get();
    }

    public static String startedActivity(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static AlertDialog latestAlert() {
        // Null when no dialog has been shown; a ClassCastException if the latest one is not an
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
