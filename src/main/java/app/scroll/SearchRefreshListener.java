/*
 * On a swipe-to-refresh gesture, invokes the refresh action of the search view model's current
 * Listing.
 */
package app.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.paging.Listing;

import com.evbeto.pranksounds.fragments.SearchFragment;

import kotlin.jvm.functions.Function0;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final SearchFragment fragment;
    @Override
    final public void onRefresh() {
        SearchFragment searchFragment = this.fragment;
        Listing res =  searchFragment.getSearchViewModel().soundResult.getValue();

        // Before any Listing has been published, getValue returns null and the swipe triggers no
        // reload.
        if(res != null) {
           Function0 refresh = res.refresh;
           if(refresh != null) {
                refresh.invoke();
            }
        }

    }

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
