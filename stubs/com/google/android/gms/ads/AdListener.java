// Stand-in for the AdMob SDK, which cannot be had here: the listener of an interstitial ad.
// No ads are served, so nothing ever calls it; it only has the method the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
