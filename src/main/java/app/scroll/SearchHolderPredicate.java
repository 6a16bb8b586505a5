/*
 * A three-argument Kotlin function that asks the search screen's player view model to attach a
 * sound to a row holder at an int position. It returns the boolean that attachView reports.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

import app.container.AudioSoundAdapter.AudioSoundViewHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchHolderPredicate extends Lambda<Boolean> implements Function3<AudioSound, AudioSoundViewHolder, Integer, Boolean> {
    public final SearchFragment fragment;

    public SearchHolderPredicate(SearchFragment searchFragment) {
        super(3);
        this.fragment = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public Boolean invoke(AudioSound audioSound, AudioSoundViewHolder audioSoundViewHolder, Integer num) {
        AudioSound audio = audioSound;
        AudioSoundViewHolder holder = audioSoundViewHolder;
        // The position is unboxed before the null checks, so a null Integer throws
        // NullPointerException first.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // attachView takes its arguments in a different order from invoke: the search adapter
        // comes before the position.
        return Boolean.valueOf(SearchFragment.getAudioPlayerViewModel(this.fragment).attachView(audio, holder, this.fragment.adapter, intValue));
    }
}
