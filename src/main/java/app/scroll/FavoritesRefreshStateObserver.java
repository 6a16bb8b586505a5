/*
 * Keeps a swipe refresh layout's spinner in step with a network state. The spinner shows only
 * while the state equals NetworkState.RUNNING.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.paging.NetworkState;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesRefreshStateObserver implements Observer<NetworkState> {
    public final SwipeRefreshLayout layout;

    public FavoritesRefreshStateObserver(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(NetworkState networkState) {
        NetworkState requestState = networkState;
        SwipeRefreshLayout layout = this.layout;
        // areEqual tolerates null, so a null state hides the spinner instead of throwing.
        layout.setRefreshing(Intrinsics.areEqual(requestState, NetworkState.RUNNING));
    }
}
