// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (not served): loads at once; showing calls the
// callback's onAdShowedFullScreenContent(), grants the reward of 3 to the listener, then calls
// onAdDismissedFullScreenContent().
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.function.Consumer;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, Consumer<RewardedAd> onLoaded) {
        onLoaded.accept(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward(() -> 3);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
