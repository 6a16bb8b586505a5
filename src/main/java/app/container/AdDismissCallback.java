package app.container;

import com.evbeto.pranksounds.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Same handling as the interstitial callback, but for the rewarded ad and with no completion
 * action. Dismissal only logs.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        u.a.a.a("Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        u.a.a.a("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        u.a.a.a("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }
}
