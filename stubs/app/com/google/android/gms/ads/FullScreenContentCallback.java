// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (not served); the ad stand-ins call
// onAdShowedFullScreenContent() then onAdDismissedFullScreenContent().
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public FullScreenContentCallback() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
