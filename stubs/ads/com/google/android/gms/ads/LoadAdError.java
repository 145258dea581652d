// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Takes only a message, while the SDK's LoadAdError also needs a code and a domain.
     */
    public LoadAdError(String message) {
        super(message);
    }

    /** What every load reports: the stand-in has no ads. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
