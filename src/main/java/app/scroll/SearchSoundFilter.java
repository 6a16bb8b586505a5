/*
 * Decides whether a sound counts as a favorite on the search screen. It combines the login view
 * model's authentication check with the favorites view model's lookup, both reached through the
 * search fragment's static accessors.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchSoundFilter extends Lambda<Boolean> implements Function1<AudioSound, Boolean> {
    public final SearchFragment fragment;

    public SearchSoundFilter(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AudioSound audioSound) {
        AudioSound sound = audioSound;
        // A null sound throws here, before either view model is consulted.
        Intrinsics.checkNotNullParameter(sound, "sound");
        // When not authenticated the answer is false, and the favorites view model is never asked.
        if (SearchFragment.getLoginViewModel(this.fragment).isAuthenticated()) {
            // The result is boxed because the Kotlin Function1 interface returns an object.
            return Boolean.valueOf(SearchFragment.getFavoritesViewModel(this.fragment).isFavorite(sound));
        }
        return false;
    }
}
