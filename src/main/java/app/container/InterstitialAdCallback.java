/*
 * Handles full-screen events for the activity's interstitial ad. When the ad shows or fails to
 * show, it clears activity.interstitialAd, starts loading a new one, and then runs onDone, so the
 * caller's next step continues whether or not the ad appeared. onDone runs when the ad appears,
 * not when it is closed; dismissal only logs.
 */
package app.container;

import com.evbeto.pranksounds.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final Function0 onDone;

    public InterstitialAdCallback(MainActivity activity, Function0 onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Timber.d("Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Timber.d("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        MainActivity.loadInterstitialAd(activity, 0, 1);
        onDone.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        MainActivity.loadInterstitialAd(activity, 0, 1);
        onDone.invoke();
    }
}
