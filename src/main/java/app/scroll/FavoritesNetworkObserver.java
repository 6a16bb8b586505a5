/*
 * Forwards each network state published by LiveData to the favorites fragment's adapter. The state
 * is passed on unchanged, without any null check.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import app.audio.paging.NetworkState;
import app.container.AudioSoundAdapter;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

public final class FavoritesNetworkObserver implements Observer<NetworkState> {
    public final FavoritesFragment fragment;

        public void onChanged(NetworkState networkState) {
            AudioSoundAdapter adapter = fragment.adapter;
            adapter.setNetworkState(networkState);
        }

        public FavoritesNetworkObserver(FavoritesFragment fragment){
            this.fragment = fragment;
        }
    }
