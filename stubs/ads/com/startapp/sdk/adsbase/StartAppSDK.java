// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Has an empty body, while the SDK sets itself up with the app ID.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
