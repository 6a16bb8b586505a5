package com.evbeto.pranksounds.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.container.AdDismissCallback;
import app.container.RewardEarnedListener;
import app.favorites.FavoritesViewModel;
import app.util.Helpers;

import com.evbeto.pranksounds.MainActivity;
import com.evbeto.pranksounds.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import n.n.b.l_2;

import p.q.b.j;
import p.q.b.o_2;

/**
 * A simple [DialogFragment] subclass.
 */
public final class HeartsDialogFragment extends l_2 {

    /**
     * The view model comes from the activity's store and factory, so this dialog shares one
     * FavoritesViewModel instance with the activity and with other fragments that use the same
     * producers.
     */
    public final p.c viewModel = n.i.b.d_2.q(this, o_2.a(FavoritesViewModel.class), new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this));

    @Override
    public void p0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        // The video ad button follows the hearts count and is shown only while the count is above
        // zero.
        final ImageView videoAdBtn = (ImageView) view.findViewById(R.id.video_ad_btn);
        ((FavoritesViewModel) viewModel.getValue()).heartsCount.f(H(), o -> {
            j.d(videoAdBtn, "videoAdBtn");
            // A count of zero or below uses GONE, not INVISIBLE, so the button also gives up its
            // layout space.
            videoAdBtn.setVisibility(((Integer) o).intValue() > 0 ? View.VISIBLE : View.GONE);
        });
        videoAdBtn.setOnClickListener(v -> {
            // The dialog is dismissed first, whether or not an ad is ready.
            this.I0(false, false);
            MainActivity activity = (MainActivity) this.k();
            if (activity != null) {
                RewardedAd rewardedAd = activity.rewardedAd;
                // With no ad loaded, the click only logs and nothing is shown.
                if (!(rewardedAd != null)) {
                    u.a.a.a("The rewarded ad wasn't ready yet.");
                } else {
                    RewardedAd ad = rewardedAd;
                    if (ad != null) {
                        // The dismiss callback is attached before the ad is shown, so it is in
                        // place when the ad closes.
                        ad.setFullScreenContentCallback(new AdDismissCallback(activity));
                    }
                    RewardedAd adToShow = activity.rewardedAd;
                    if (adToShow != null) {
                        adToShow.show(activity, new RewardEarnedListener(activity));
                    }
                }
            }
        });
        ImageView supportUsBtn = (ImageView) view.findViewById(R.id.support_us_btn);
        Activity activity = this.v0();
        j.d(activity, "requireActivity()");
        j.e(activity, "activity");
        // The flag defaults to false, so the support button appears until the activity's private
        // preferences hold true for it.
        if (!activity.getPreferences(0).getBoolean("has_voted_evbeto", false)) {
            j.d(supportUsBtn, "supportUsBtn");
            supportUsBtn.setVisibility(View.VISIBLE);
            supportUsBtn.setOnClickListener(v -> {
                final MainActivity mainActivity = (MainActivity) this.k();
                if (mainActivity != null) {
                    FavoritesViewModel.launchHeartsUpdate(mainActivity.getFavoritesViewModel(), 3, 0, 2);
                    j.e(mainActivity, "activity");
                    // The flag is written before the store intent is started, so the button stays
                    // hidden when the dialog is opened again.
                    mainActivity.getPreferences(0).edit().putBoolean("has_voted_evbeto", true).apply();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.example.soundboard"));
                    // NEW_TASK opens the store listing in its own task instead of this app's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                }
                // The dialog is dismissed even when the activity is already gone.
                this.I0(false, false);
            });
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.hearts_dialog, container, false);
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProducer extends p.q.b.k implements p.q.a.a<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public ViewModelStore a() {
            return Helpers.viewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
        }

        public ViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /** Supplies the activity's view model factory. */
    public static final class ViewModelFactoryProducer extends p.q.b.k implements p.q.a.a<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public ViewModelProvider.Factory a() {
            return Helpers.defaultViewModelFactory(fragment, "requireActivity()");
        }

        public ViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
