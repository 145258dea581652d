// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    /**
     * Has an empty body, while the SDK turns off its splash ad.
     */
    public static void disableSplash() {
    }

    /** Shows nothing: the stand-in has no ads. */
    public static void showAd(Context context) {
    }
}
