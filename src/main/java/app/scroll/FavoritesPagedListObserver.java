/*
 * When a new paged list of sounds arrives, submits it to the favorites fragment's adapter together
 * with a FavoritesFirstVisibleScrollTask built around this observer. That task is the second
 * argument of submitList and can reach the fragment and recyclerView through this observer's
 * fields. This class never uses the recycler view itself.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.container.AudioSoundAdapter;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

public final class FavoritesPagedListObserver implements Observer<PagedList<AudioSound>> {
    public final FavoritesFragment fragment;
    public final RecyclerView recyclerView;

        public void onChanged(PagedList<AudioSound> result) {
            AudioSoundAdapter adapter = fragment.adapter;
            FavoritesFirstVisibleScrollTask listener = new FavoritesFirstVisibleScrollTask(this);
            adapter.submitList(result, listener);

        }

       public FavoritesPagedListObserver(FavoritesFragment fragment, RecyclerView recyclerView){
            this.fragment = fragment;
            this.recyclerView = recyclerView;
        }
    }
