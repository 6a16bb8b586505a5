package app.container;

import com.evbeto.pranksounds.MainActivity;

import d.f.b.b.a.a;
import timber.log.Timber;

/**
 * Same handling as the interstitial callback, but for the rewarded ad and with no completion
 * action. Dismissal only logs.
 */
public final class AdDismissCallback extends d.f.b.b.a.m_2 {
    public final MainActivity activity;

    public AdDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Timber.d("Ad was dismissed.");
    }

    @Override
    public void b(a adError) {
        Timber.d("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }

    @Override
    public void c() {
        Timber.d("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }
}
