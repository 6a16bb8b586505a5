/*
 * Shows a dialog with two optional actions. One plays a rewarded video ad and is shown only while
 * the favorites view model reports a positive heart count. The other is a one-time support button
 * that updates hearts, records a vote flag and opens a store listing. Both buttons end the dialog.
 * The FavoritesViewModel is obtained lazily through the store and factory producers at the bottom,
 * and the rewarded ad is read from MainActivity's rewardedAd field.
 */
package com.evbeto.pranksounds.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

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

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * A simple [DialogFragment] subclass.
 */
public final class HeartsDialogFragment extends DialogFragment {

    /**
     * Created on the first getValue, from onViewCreated, using the store and factory returned by
     * the two producer classes. Later calls return the same view model.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this));

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ImageView videoAdBtn = (ImageView) view.findViewById(R.id.video_ad_btn);
        ((FavoritesViewModel) viewModel.getValue()).heartsCount.observe(getViewLifecycleOwner(), o -> {
            Intrinsics.checkNotNullExpressionValue(videoAdBtn, "videoAdBtn");
            videoAdBtn.setVisibility(((Integer) o).intValue() > 0 ? View.VISIBLE : View.GONE);
        });
        videoAdBtn.setOnClickListener(v -> {
            // Dismissed before the ad is shown, so the dialog does not stay behind the full-screen
            // ad. A null activity, or an ad that is not loaded yet, only ends the dialog.
            this.dismiss();
            MainActivity activity = (MainActivity) this.getActivity();
            if (activity != null) {
                RewardedAd rewardedAd = activity.rewardedAd;
                if (!(rewardedAd != null)) {
                    Timber.d("The rewarded ad wasn't ready yet.");
                } else {
                    RewardedAd ad = rewardedAd;
                    if (ad != null) {
                        // The callback is set before show, so the ad's full-screen events reach
                        // AdDismissCallback.
                        ad.setFullScreenContentCallback(new AdDismissCallback(activity));
                    }
                    RewardedAd adToShow = activity.rewardedAd;
                    if (adToShow != null) {
                        // RewardEarnedListener is called when the user earns the reward.
                        adToShow.show(activity, new RewardEarnedListener(activity));
                    }
                }
            }
        });
        ImageView supportUsBtn = (ImageView) view.findViewById(R.id.support_us_btn);
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Mode 0 gives this activity's private preferences. While the flag is false, the button is
        // made visible and wired. Otherwise it keeps the layout's visibility and gets no listener.
        if (!activity.getPreferences(0).getBoolean("has_voted_evbeto", false)) {
            Intrinsics.checkNotNullExpressionValue(supportUsBtn, "supportUsBtn");
            supportUsBtn.setVisibility(View.VISIBLE);
            supportUsBtn.setOnClickListener(v -> {
                final MainActivity mainActivity = (MainActivity) this.getActivity();
                if (mainActivity != null) {
                    // Updates hearts through the activity's view model, then saves the flag, so
                    // later openings no longer wire this button.
                    FavoritesViewModel.launchHeartsUpdate(mainActivity.getFavoritesViewModel(), 3, 0, 2);
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so the next check already sees true.
                    mainActivity.getPreferences(0).edit().putBoolean("has_voted_evbeto", true).apply();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.example.soundboard"));
                    // Opens the market: URI in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                }
                // Runs even when the activity is gone.
                this.dismiss();
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached; the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.hearts_dialog, container, false);
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public ViewModelStore invoke() {
            // Called by the lazy when the view model is first needed. The returned store decides
            // which scope owns the view model and shares it.
            return Helpers.viewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
        }

        public ViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /** Supplies the activity's view model factory. */
    public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public ViewModelProvider.Factory invoke() {
            // Supplies the factory that constructs FavoritesViewModel if the store holds none yet.
            return Helpers.defaultViewModelFactory(fragment, "requireActivity()");
        }

        public ViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
