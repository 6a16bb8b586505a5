/*
 * A two-argument Kotlin function that removes a sound from favorites through the favorites view
 * model. It passes a FavoritesRemovedSnackbar that carries this action, the row position and the
 * sound.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesRemoveAction extends Lambda<Unit> implements Function2<AudioSound, Integer, Unit> {
    public final FavoritesFragment fragment;

    public FavoritesRemoveAction(FavoritesFragment favoritesFragment) {
        super(2);
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(AudioSound audioSound, Integer num) {
        AudioSound audio = audioSound;
        // Unboxing throws NullPointerException for a null position, before the sound is checked.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        FavoritesFragment fragment = this.fragment;
        // The position and the sound are captured so the callback can redraw that row and later
        // re-add that same sound on undo.
        fragment.getFavoritesViewModel().removeFavorite(audio, new FavoritesRemovedSnackbar(this, intValue, audio));
        return Unit.INSTANCE;
    }
}
