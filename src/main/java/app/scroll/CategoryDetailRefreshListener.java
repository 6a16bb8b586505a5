/*
 * Handles a swipe-to-refresh gesture on the category detail screen by calling the refresh function
 * of the current Listing held by the sounds view model.
 */
package app.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.audio.paging.Listing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryDetailFragment fragment;

    public CategoryDetailRefreshListener(CategoryDetailFragment categoryDetailFragment) {
        this.fragment = categoryDetailFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CategoryDetailFragment fragment = this.fragment;
        // Nothing happens when no Listing has been published yet or when the Listing carries no
        // refresh function. In that case this listener does not stop the refresh indicator itself.
        Listing value = fragment.getSoundsViewModel().soundResult.getValue();
        if (value != null) {
            Function0 refresh = value.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }
}
