/*
 * Turns a swipe-to-refresh gesture on the favorites screen into a refreshListing call on the
 * favorites view model.
 */
package app.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

public final class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavoritesFragment fragment;

    public FavoritesRefreshListener(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FavoritesFragment fragment = this.fragment;
        // The spinner is not touched here, so something else must turn it off.
        fragment.getFavoritesViewModel().refreshListing();
    }
}
