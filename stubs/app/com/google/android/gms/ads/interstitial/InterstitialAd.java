// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (not served): loads at once; showing calls
// the callback's onAdShowedFullScreenContent(), then onAdDismissedFullScreenContent().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Consumer;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, Consumer<InterstitialAd> onLoaded) {
        onLoaded.accept(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the real ad, nothing is shown on screen: showing and dismissal callbacks run
     * immediately, back to back.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
