/*
 * Pushes each new paged list of search results into the search adapter. Each submission gets a new
 * SearchFirstVisibleScrollTask built from this observer.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

public final class SearchListObserver implements Observer<PagedList<AudioSound>> {
    public final SearchFragment fragment;
    /**
     * onChanged does not read this field. It can be reached by the task that receives this
     * observer.
     */
    public final RecyclerView recyclerView;

    public SearchListObserver(SearchFragment searchFragment, RecyclerView recyclerView) {
        this.fragment = searchFragment;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(PagedList<AudioSound> pagedList) {
        // A new task object is created for every emission, so tasks are never shared between
        // submissions.
        this.fragment.adapter.submitList(pagedList, new SearchFirstVisibleScrollTask(this));
    }
}
