/*
 * Forwards every network state emitted for the category detail list straight to the fragment's
 * adapter, null included, without filtering or comparing it with the previous state.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.audio.paging.NetworkState;

public final class CategoryDetailStateObserver<T> implements Observer<NetworkState> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailStateObserver(CategoryDetailFragment categoryDetailFragment) {
        this.fragment = categoryDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(NetworkState networkState) {
        this.fragment.adapter.setNetworkState(networkState);
    }
}
