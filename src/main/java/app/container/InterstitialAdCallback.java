package app.container;

import com.evbeto.pranksounds.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import p.q.a.a;

/**
 * Failure and shown paths drop the current interstitial, request another, then run onDone.
 * Dismissal only logs, so onDone runs once per show attempt.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final a onDone;

    public InterstitialAdCallback(MainActivity activity, a onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        u.a.a.a("Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        u.a.a.a("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        MainActivity.loadInterstitialAd(activity, 0, 1);
        onDone.a();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        u.a.a.a("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        MainActivity.loadInterstitialAd(activity, 0, 1);
        onDone.a();
    }
}
