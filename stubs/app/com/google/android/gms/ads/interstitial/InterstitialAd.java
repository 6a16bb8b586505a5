// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (not served): loads at once; showing calls
// the callback's c() (shown), then a() (dismissed).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import d.f.b.b.a.m_2;

public class InterstitialAd {
    private m_2 callback;

    public static void load(Context context, String adUnitId, Consumer<InterstitialAd> onLoaded) {
        onLoaded.accept(new InterstitialAd());
    }

    public void setFullScreenContentCallback(m_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
