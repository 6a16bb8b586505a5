/*
 * Pushes each new paged list of sounds into the category detail adapter. Each submission gets a
 * new FirstVisibleScrollTask built from this observer as its callback.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

public final class CategoryDetailListObserver implements Observer<PagedList<AudioSound>> {
    public final CategoryDetailFragment fragment;
    /**
     * onChanged does not read this field. It can be reached by the FirstVisibleScrollTask that
     * receives this observer.
     */
    public final RecyclerView recyclerView;

    public CategoryDetailListObserver(CategoryDetailFragment categoryDetailFragment, RecyclerView recyclerView) {
        this.fragment = categoryDetailFragment;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(PagedList<AudioSound> pagedList) {
        PagedList<AudioSound> list = pagedList;
        // A new task object is created for every emission, so tasks are never shared between
        // submissions.
        this.fragment.adapter.submitList(list, new FirstVisibleScrollTask(this));
    }
}
