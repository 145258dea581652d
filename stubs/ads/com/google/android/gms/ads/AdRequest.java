// Stand-in for the ad SDK (not served at a usable version): only the members the app calls; no ad ever fills.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
