/*
 * When the user earns a rewarded-ad reward, passes the reward amount as heart points to
 * FavoritesViewModel.launchHeartsUpdate, which launches a RewardHeartsCoroutine.
 */
package app.container;

import kotlin.jvm.internal.Intrinsics;

import com.evbeto.pranksounds.MainActivity;

import app.favorites.FavoritesViewModel;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import timber.log.Timber;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MainActivity activity;

    public RewardEarnedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        Timber.d("User earned the reward.");
        MainActivity activity = this.activity;
        // Mask 2 fixes retries at 0.
        FavoritesViewModel.launchHeartsUpdate(activity.getFavoritesViewModel(), rewardItem.getAmount(), 0, 2);
    }
}
