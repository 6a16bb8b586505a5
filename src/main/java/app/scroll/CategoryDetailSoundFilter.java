/*
 * Decides whether a sound counts as a favorite on the category detail screen. It combines the
 * login view model's authentication check with the favorites view model's lookup, and returns the
 * result as a boxed Boolean.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryDetailSoundFilter extends Lambda<Boolean> implements Function1<AudioSound, Boolean> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailSoundFilter(CategoryDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AudioSound audioSound) {
        AudioSound sound = audioSound;
        // A null sound throws here, before either view model is consulted.
        Intrinsics.checkNotNullParameter(sound, "sound");
        // When not authenticated the answer is false, and the favorites view model is never asked.
        if (CategoryDetailFragment.loginViewModelOf(this.fragment).isAuthenticated()) {
            // The result is boxed because the Kotlin Function1 interface returns an object.
            return Boolean.valueOf(CategoryDetailFragment.favoritesViewModelOf(this.fragment).isFavorite(sound));
        }
        return false;
    }
}
