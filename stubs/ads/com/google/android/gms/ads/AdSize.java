// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context and sets no height, while the SDK works out a height for the screen.
        return new AdSize(width);
    }
}
