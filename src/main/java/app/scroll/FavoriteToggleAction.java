/*
 * Two-argument function that takes a sound and its position. It asks the audio player view model
 * to restart that sound, passing along the fragment's adapter and the position.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleAction extends Lambda<Unit> implements Function2<AudioSound, Integer, Unit> {
        public final FavoritesFragment fragment;
        public Unit invoke(AudioSound audio, Integer position) {
            // A null position throws on unboxing before the audio check runs.
            int intValue = position.intValue();
            Intrinsics.checkNotNullParameter(audio, "audio");
            fragment.getAudioPlayerViewModel().restart(audio, fragment.adapter, intValue);
            return  Unit.INSTANCE;
        }

          public FavoriteToggleAction(FavoritesFragment fragment){
            super(2);
            this.fragment = fragment;
        }
    }
