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
public final class MainActivity$onCreateOptionsMenu$1 implements Observer<Resource<Integer>> {
    public final MainActivity this$0;
    public final TextView val$textHeartsItemCount;

    public MainActivity$onCreateOptionsMenu$1(MainActivity activity, TextView textHeartsItemCount) {
        this.this$0 = activity;
        this.val$textHeartsItemCount = textHeartsItemCount;
    }

    @Override
    public void onChanged(Resource<Integer> resource) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new HeartsCountCoroutine(this, resource, null));
    }
}
