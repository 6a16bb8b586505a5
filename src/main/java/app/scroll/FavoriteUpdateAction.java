/*
 * Three-argument function that starts playback. It forwards the sound, its position and its view
 * holder, in that order, to the audio player view model's play, adding the fragment's adapter as
 * the last argument.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

import app.container.AudioSoundAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteUpdateAction extends Lambda<Unit> implements Function3<AudioSound, Integer, AudioSoundAdapter.AudioSoundViewHolder, Unit> {
    public final FavoritesFragment fragment;
        public Unit invoke(AudioSound audio, Integer position, AudioSoundAdapter.AudioSoundViewHolder holder) {
            int intValue = position.intValue();
            Intrinsics.checkNotNullParameter(audio, "audio");
            // The holder's null check is labelled av.
            Intrinsics.checkNotNullParameter(holder, "av");
            fragment.getAudioPlayerViewModel().play(audio, intValue, holder,  fragment.adapter);
            return Unit.INSTANCE;
        }

       public FavoriteUpdateAction(FavoritesFragment fragment){
            super(3);
            this.fragment = fragment;
        }
    }
