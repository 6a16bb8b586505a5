/*
 * Wraps a single call. Given a search row's holder, it looks up the audio player view model
 * through the search fragment's static accessor, calls detachView with that holder and returns
 * Unit.
 */
package app.scroll;

import com.evbeto.pranksounds.fragments.SearchFragment;

import app.container.AudioSoundAdapter.AudioSoundViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Recycle hook for search rows. It hands the holder to the player view model's recycle method.
 */
public final class SearchHolderAction extends Lambda<Unit> implements Function1<AudioSoundViewHolder, Unit> {
    public final SearchFragment fragment;

    public SearchHolderAction(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AudioSoundViewHolder audioSoundViewHolder) {
        AudioSoundViewHolder it = audioSoundViewHolder;
        // A null holder throws here, before the view model is looked up.
        Intrinsics.checkNotNullParameter(it, "it");
        SearchFragment.getAudioPlayerViewModel(this.fragment).detachView(it);
        return Unit.INSTANCE;
    }
}
