/*
 * A three-argument Kotlin function that asks the category detail player view model to attach a
 * sound to a row holder at an int position. It returns the boolean that attachView reports.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.container.AudioSoundAdapter.AudioSoundViewHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryDetailHolderPredicate extends Lambda<Boolean> implements Function3<AudioSound, AudioSoundViewHolder, Integer, Boolean> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailHolderPredicate(CategoryDetailFragment categoryDetailFragment) {
        super(3);
        this.fragment = categoryDetailFragment;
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
        // attachView takes its arguments in a different order from invoke: the fragment's adapter
        // comes before the position.
        return Boolean.valueOf(CategoryDetailFragment.audioPlayerViewModelOf(this.fragment).attachView(audio, holder, this.fragment.adapter, intValue));
    }
}
