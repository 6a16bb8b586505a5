package com.evbeto.pranksounds;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.audio.paging.Resource;
import app.container.HeartsCountCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The hearts observer MainActivity.onCreateOptionsMenu registers on FavoritesViewModel.heartsLive
 * (named as HeartsCountCoroutine names it). Each value launches HeartsCountCoroutine, which shows
 * the count and replays a pending favourite.
 */
public final class HeartsCountObserver implements Observer<Resource<Integer>> {
    public final MainActivity activity;
    public final TextView textHeartsItemCount;

    public HeartsCountObserver(MainActivity activity, TextView textHeartsItemCount) {
        this.activity = activity;
        this.textHeartsItemCount = textHeartsItemCount;
    }

    @Override
    public void onChanged(Resource<Integer> resource) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new HeartsCountCoroutine(this, resource, null));
    }
}
