// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Takes only a message, while the SDK's AdError also needs a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
