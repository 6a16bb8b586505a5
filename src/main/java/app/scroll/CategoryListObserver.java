/*
 * Shows each emitted category list in the category fragment's adapter and then stops the swipe
 * refresh spinner.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbeto.pranksounds.fragments.CategoryFragment;

import java.util.List;

public final class CategoryListObserver<T> implements Observer<List> {
    public final CategoryFragment fragment;
    public final SwipeRefreshLayout layout;

    public CategoryListObserver(CategoryFragment categoryFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = categoryFragment;
        this.layout = swipeRefreshLayout;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List list) {
        // The spinner is turned off only after the list is submitted. This happens on every
        // emission, including a null or empty list.
        this.fragment.categoryAdapter.submitList(list);
        this.layout.setRefreshing(false);
    }
}
