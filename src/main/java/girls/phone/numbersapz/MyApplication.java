/*
 * Keeps at most one loaded app-open ad, plus two flags shared by the load callback, the show
 * callback and callers. A load is requested each time the process comes to the foreground, after
 * every shown or failed ad, and when a caller asks for an ad that is not ready. isLoadingAd and a
 * non-null appOpenAd stop duplicate requests, and isShowingAd blocks a second show. Each accepted
 * showAdIfAvailable call reaches its listener exactly once. A call made while an ad is already on
 * screen returns without ever calling its listener.
 */
package girls.phone.numbersapz;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Application that loads the app open ad whenever the app comes to the foreground and shows it on
 * request from SplashActivity.
 */
public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Lets the caller continue, for example leave the splash, once the ad is over or there is
     * none.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Non-null from a successful load until that ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    /**
     * True from just before show until dismissal or failure to show.
     */
    private boolean isShowingAd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // ON_START of the whole process reaches onMoveToForeground through
        // MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole becomes visible, not for every
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        loadAd();
    }

    void loadAd() {
        // One request at a time, and none while an ad is waiting to be shown.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before the asynchronous load, so a second call arriving before a callback returns
        // early.
        isLoadingAd = true;
        AppOpenAd.load(this, getString(R.string.admob_open_ad), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        TAG.L("open ad loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // appOpenAd stays null, so the next foreground event or show request tries
                        // again.
                        isLoadingAd = false;
                        TAG.L("open ad failed " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the loaded ad and calls the listener once it is dismissed or fails to show. Without a
     * loaded ad the listener is called at once.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        // The listener is not called on this path, so a caller that waits on it is never resumed.
        if (isShowingAd) {
            return;
        }
        // With no ad the caller continues at once, and a load starts for next time.
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad must be cleared before loadAd runs, because loadAd returns early while an
                // ad is held. A shown app-open ad is not reused.
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is handled like a dismissal, so the listener still runs and a new
                // ad is requested.
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Utility.setADMOB_OPEN_APP_SHOWED(MyApplication.this);
            }
        });
        // Set before show, so a call made while the ad is opening returns instead of showing it
        // twice.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
