/*
 * Forwards every network state emitted for the search list straight to the search adapter, null
 * included, without filtering.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import com.evbeto.pranksounds.fragments.SearchFragment;

import app.audio.paging.NetworkState;

public final class SearchStateObserver<T> implements Observer<NetworkState> {
    public final SearchFragment fragment;

    public SearchStateObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(NetworkState networkState) {
        this.fragment.adapter.setNetworkState(networkState);
    }
}
