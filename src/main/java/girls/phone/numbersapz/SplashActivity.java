package girls.phone.numbersapz;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class SplashActivity extends AppCompatActivity {

    /**
     * Seconds the countdown runs before the app open ad is tried.
     */
    private static final long COUNTER_TIME = 6;
    private static final String LOG_TAG = "SplashActivity";
    private long secondsRemaining;
    /** Cancelled in onDestroy, so leaving the splash early opens nothing. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Consent is recorded with the current time before the countdown starts, so it comes
        // before any ad shown in onFinish.
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                true);
        // Create a timer so the SplashActivity will be displayed for a fixed amount of time.
        createTimer(COUNTER_TIME);

    }

    private void createTimer(long seconds) {
        final TextView counterTextView = findViewById(R.id.timer);

        countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) { //1sec = 1000 * 1 = 1000
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up so the label starts at the full count. With 6 seconds, a first
                        // tick at 5,999 ms gives 5 + 1 = 6, and the last tick shows 1.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        counterTextView.setText("App Starts in " + secondsRemaining);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        Log.e(LOG_TAG, "ON FINISH");
                        counterTextView.setText("App Loading... DONE");

                        // Get an instance of your current Application class.
                        Application application = getApplication();

                        // Check that the Application is an instance of MyApplication and cast it
                        if (!(application instanceof MyApplication)) {
                            // Without MyApplication there is no ad to wait for, so the next screen
                            // opens at once.
                            Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                            startMainActivity();
                            return;
                        }
                        MyApplication myApplication = (MyApplication) application;

                        // Show the app open ad.
                        myApplication.showAdIfAvailable(
                                SplashActivity.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        // The next screen opens only after the ad flow reports
                                        // that it is done.
                                        startMainActivity();
                                    }
                                });
                    }
                };
        countDownTimer.start();
    }

    /**
     * Starts the profile list if a username is saved, otherwise MainActivity.
     */
    public void startMainActivity() {
        // A stored username shorter than 3 characters routes to MainActivity. This includes the
        // empty value written when the account is deleted.
        if (Utility.get_real_username(SplashActivity.this).length() >= 3) {
            Intent i = new Intent(SplashActivity.this, Main_List_Activity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
        }
        // Back from the next screen leaves the app instead of returning to a spent countdown.
        finish();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
