/*
 * A three-argument Kotlin function that forwards a sound, an int position and a row holder to the
 * search screen's player view model play method. It adds the search fragment's adapter as a fourth
 * argument.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

import app.container.AudioSoundAdapter.AudioSoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchBindAction extends Lambda<Unit> implements Function3<AudioSound, Integer, AudioSoundViewHolder, Unit> {
    public final SearchFragment fragment;

    public SearchBindAction(SearchFragment searchFragment) {
        super(3);
        this.fragment = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(AudioSound audioSound, Integer num, AudioSoundViewHolder audioSoundViewHolder) {
        AudioSound audio = audioSound;
        // Unboxing throws NullPointerException for a null position, and this happens before the
        // null checks below run.
        int intValue = num.intValue();
        AudioSoundViewHolder av = audioSoundViewHolder;
        // A null sound or holder throws here, so play never receives either as null.
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(av, "av");
        SearchFragment.getAudioPlayerViewModel(this.fragment).play(audio, intValue, av, this.fragment.adapter);
        return Unit.INSTANCE;
    }
}
