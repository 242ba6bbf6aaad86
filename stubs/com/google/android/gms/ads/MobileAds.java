// Stand-in for the AdMob SDK, which cannot be had here: hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    /** Returns a new rewarded video ad each call (one per asking activity). */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // The SDK returns a singleton instead.
        return new RewardedVideoAd();
    }
}
