/*
 * A three-argument Kotlin function that forwards a sound, an int position and a row holder to the
 * category detail player view model's play method. It adds the fragment's adapter as a fourth
 * argument.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.container.AudioSoundAdapter.AudioSoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryDetailBindAction extends Lambda<Unit> implements Function3<AudioSound, Integer, AudioSoundViewHolder, Unit> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailBindAction(CategoryDetailFragment categoryDetailFragment) {
        // super(3) gives the Kotlin Lambda base this function's arity of three.
        super(3);
        this.fragment = categoryDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(AudioSound audioSound, Integer num, AudioSoundViewHolder audioSoundViewHolder) {
        AudioSound audio = audioSound;
        // Unboxing throws NullPointerException for a null position, and this happens before the
        // null checks below run.
        int intValue = num.intValue();
        AudioSoundViewHolder av = audioSoundViewHolder;
        // checkNotNullParameter throws if the sound or the holder is null, so play never receives
        // either as null.
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(av, "av");
        // The adapter is passed along so the player view model can act on it directly.
        CategoryDetailFragment.audioPlayerViewModelOf(this.fragment).play(audio, intValue, av, this.fragment.adapter);
        return Unit.INSTANCE;
    }
}
