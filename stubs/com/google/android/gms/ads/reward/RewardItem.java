// Stand-in for the AdMob SDK, which cannot be had here: the reward handed out after a rewarded
// video. The app reads nothing from it, so it has no public members.
package com.google.android.gms.ads.reward;

public final class RewardItem {
    final String type;
    final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
