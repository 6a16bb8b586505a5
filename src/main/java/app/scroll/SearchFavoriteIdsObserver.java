/*
 * Redraws every row of the search adapter whenever the favorite id list changes; the new list
 * passed in is not read.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

import java.util.List;

 public final class SearchFavoriteIdsObserver<T> implements Observer<List<Long>> {
        public final SearchFragment fragment;
        final public void onChanged(List<Long> sounds) {
             fragment.adapter.notifyDataSetChanged();
        }

          public SearchFavoriteIdsObserver(SearchFragment fragment){
              this.fragment=fragment;
          }
    }
