/*
 * Boots the app as a device launch would. It creates the manifest's content providers, resolves
 * the launcher intent and builds that activity. It then prints the timer once a second for seven
 * seconds and opens whatever screen the splash started. After letting that screen run, it prints
 * the text of every visible view.
 */
package girls.phone.numbersapz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not part of the test run: starts the app as Android does (its
 * Application and the launcher activity from the manifest) under Robolectric, runs the countdown
 * and prints the screen that opens.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Android creates the manifest's content providers at process start (lifecycle-process's
        // initializer among them); Robolectric leaves that to the caller.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(app, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // The launch intent points at the manifest's launcher activity, so no screen class is
        // named here.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launcher);
        // Seven one-second steps on Robolectric's clock, with the timer printed before each step.
        for (int second = 0; second < 7; second++) {
            System.out.println("[" + splash.getClass().getSimpleName() + "] " + text(splash, R.id.timer));
            advance(1000);
        }
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        // Real time lets the opened screen's requests finish before its views are printed.
        idleFor(2000);
        System.out.println("Opened " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView());
    }

    /**
     * The class comes from the intent's component, and the screen is built with the intent itself
     * so its extras arrive.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void print(View view) {
        // The return comes before the recursion, so children of a hidden group are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so it must be tested first, or it would print without its hint.
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            // Without its own hint, the hint of the nearest TextInputLayout ancestor is used.
            for (ViewParent parent = view.getParent(); hint == null && parent != null; parent = parent.getParent()) {
                if (parent instanceof TextInputLayout) {
                    hint = ((TextInputLayout) parent).getHint();
                }
            }
            System.out.println("  [" + hint + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
