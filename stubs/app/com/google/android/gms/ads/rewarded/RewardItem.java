// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The reward amount. */
    int getAmount();
}
