/*
 * Handles full-screen events for the activity's rewarded ad. When the ad shows or fails to show,
 * it clears the activity's rewardedAd reference and starts loading another one, so each loaded ad
 * object is used for one display. Dismissal is only logged.
 */
package app.container;

import com.evbeto.pranksounds.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import timber.log.Timber;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Timber.d("Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Timber.d("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }
}
