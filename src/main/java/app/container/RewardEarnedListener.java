package app.container;

import kotlin.jvm.internal.Intrinsics;

import com.evbeto.pranksounds.MainActivity;

import app.favorites.FavoritesViewModel;

import d.f.b.b.a.h0.a;
import d.f.b.b.g.a.gi;
import timber.log.Timber;

public final class RewardEarnedListener implements d.f.b.b.a.r_2 {
    public final MainActivity activity;

    public RewardEarnedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        Timber.d("User earned the reward.");
        MainActivity activity = this.activity;
        // The cast requires the reward item to be a gi; any other type throws ClassCastException.
        // Mask 2 fixes retries at 0.
        FavoritesViewModel.launchHeartsUpdate(activity.getFavoritesViewModel(), ((gi) rewardItem).T(), 0, 2);
    }
}
