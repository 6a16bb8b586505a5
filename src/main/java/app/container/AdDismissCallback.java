package app.container;

import com.evbeto.pranksounds.MainActivity;

import d.f.b.b.a.a;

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
        u.a.a.a("Ad was dismissed.");
    }

    @Override
    public void b(a adError) {
        u.a.a.a("Ad failed to show.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }

    @Override
    public void c() {
        u.a.a.a("Ad showed fullscreen content.");
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        MainActivity.loadRewardedAd(activity, 0, 1);
    }
}
