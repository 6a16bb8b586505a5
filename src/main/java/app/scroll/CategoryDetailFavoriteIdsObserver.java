/*
 * Redraws every row of the category detail adapter each time the observed favorite id list emits.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import java.util.List;

public final class CategoryDetailFavoriteIdsObserver<T> implements Observer<List<Long>> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailFavoriteIdsObserver(CategoryDetailFragment categoryDetailFragment) {
        this.fragment = categoryDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<Long> list) {
        // The list itself is never read, so a null or empty emission triggers the same full
        // redraw.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
