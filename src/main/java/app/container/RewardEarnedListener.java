package app.container;

import com.evbeto.pranksounds.MainActivity;

import app.favorites.FavoritesViewModel;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MainActivity activity;

    public RewardEarnedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        p.q.b.j.e(rewardItem, "it");
        u.a.a.a("User earned the reward.");
        MainActivity activity = this.activity;
        int index = MainActivity.DEFAULT_INDEX;
        // Mask 2 fixes updateIndex at 0.
        FavoritesViewModel.launchHeartsUpdate(activity.getFavoritesViewModel(), rewardItem.getAmount(), 0, 2);
    }
}
