/*
 * One-argument function that tells the fragment's audio player view model to detach the given view
 * holder. It returns Unit, so callers use it only for that effect.
 */
package app.scroll;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

import app.container.AudioSoundAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteHolderAction extends Lambda<Unit> implements Function1<AudioSoundAdapter.AudioSoundViewHolder, Unit> {
       public final FavoritesFragment fragment;

        public Unit invoke(AudioSoundAdapter.AudioSoundViewHolder holder) {
            // A null holder is rejected here under the name it.
            Intrinsics.checkNotNullParameter(holder, "it");
           fragment.getAudioPlayerViewModel().detachView(holder);
           return Unit.INSTANCE;
        }

        public FavoriteHolderAction(FavoritesFragment fragment){
            super(1);
            this.fragment = fragment;
        }
    }
