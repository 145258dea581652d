/*
 * Asks the age question with four buttons, each routed through go_next, which either opens
 * Ask_Opctions at once or first shows an interstitial ad. Unless MainActivity.ISDEBUG is true,
 * onCreate starts an asynchronous load, and its callback stores the ad in mInterstitialAd and
 * attaches the full-screen callback. show_Ads puts up a blocking dialog for three seconds and then
 * shows the ad. Dismissing the ad or failing to show it calls load_next_page. mInterstitialAd is
 * shared by the load callback, the show callback and go_next, and is cleared once the ad has
 * shown.
 */
package girls.phone.numbersapz;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Ask_get_Age extends AppCompatActivity {
    /**
     * Null until a load succeeds and null again once the ad has been shown; go_next treats null as
     * "skip the ad".
     */
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_get_age);
        mInterstitialAd = null;
        if (!MainActivity.ISDEBUG)
            MainActivity.show_Ads(this);
        // The load is asynchronous, so a tap before it finishes sees mInterstitialAd as null and
        // goes straight to the next page.
        if (!MainActivity.ISDEBUG) load_AD();
        findViewById(R.id.but_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
        findViewById(R.id.but_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
        findViewById(R.id.but_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
        findViewById(R.id.but_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_next();
            }
        });
    }

    /**
     * Example: with an ad loaded, a tap shows the dialog, the ad follows 3000 ms later, and its
     * dismissal calls load_next_page; with no ad, or after a failed load, load_next_page runs
     * immediately.
     */
    void go_next() {
        if (mInterstitialAd == null)
            load_next_page();
        else
            show_Ads();

    }

    void load_next_page() {
        startActivity(new Intent(this, Ask_Opctions.class));
        finish();
    }

    /*ADMOB PART */
    void load_AD() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.age_page_interestial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The callback is attached as soon as the ad arrives, so that dismissing
                        // it or failing to show it still moves the user on.
                        set_listener();
                        TAG.L("ad loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        TAG.L("ad loaded" + loadAdError.getMessage());
                        // Keeping the reference null makes every later tap skip the ad.
                        mInterstitialAd = null;
                    }
                });
    }

    void set_listener() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                TAG.L("The ad was dismissed.");
                load_next_page();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                TAG.L("The ad failed to show.");
                load_next_page();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                TAG.L("The ad onAdImpression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                TAG.L("The ad Showed.");
                // isADSHOWED is static, so it stays true for later instances of this activity. The
                // reference is cleared because it has now been shown, which sends later go_next
                // calls straight to the next page.
                isADSHOWED = true;
                mInterstitialAd = null;
                Utility.set_ADMOB_AGE_INTERESTITAL_SHOWED(Ask_get_Age.this);
            }
        });
    }

    public void show_Ads() {
        if (mInterstitialAd != null) {
            //INIT VISIBLE DIALOG...
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.admob_show_dialog);
            dialog.show();

            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The isShowing check stops the runnable from acting on a dialog that is
                    // already closed. The ad reference may have been cleared in the meantime, so a
                    // null falls back to the next page.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Ask_get_Age.this);
                        } else {
                            load_next_page();
                        }
                    }
                }
            };
            // Any dismissal removes the pending runnable from the handler, so it cannot fire after
            // the dialog is gone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.removeCallbacks(runnable);
                }
            });
            // The Handler was created on the thread running show_Ads, so the runnable runs there
            // 3000 ms later.
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * Static, so its value is shared by all instances and lasts for the life of the process; only
     * the show callback sets it to true.
     */
    public static boolean isADSHOWED = false;
}
