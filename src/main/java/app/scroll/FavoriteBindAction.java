/*
 * Three-argument function that receives a sound, its view holder and its position. It passes all
 * three, plus the fragment's adapter, to the audio player view model's attachView and returns that
 * call's Boolean.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

import app.container.AudioSoundAdapter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteBindAction extends Lambda<Boolean> implements Function3<AudioSound, AudioSoundAdapter.AudioSoundViewHolder, Integer, Boolean> {
   public final FavoritesFragment fragment;

    public Boolean invoke(AudioSound audio, AudioSoundAdapter.AudioSoundViewHolder holder, Integer position) {
        // Unboxing comes first, so a null position throws before the argument checks run.
        int intValue = position.intValue();
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(holder, "holder");
        return fragment.getAudioPlayerViewModel().attachView(audio, holder, fragment.adapter, intValue);

        }

    public FavoriteBindAction(FavoritesFragment fragment){
            super(3);
            this.fragment = fragment;
        }
    }
