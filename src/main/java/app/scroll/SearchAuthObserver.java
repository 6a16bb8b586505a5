/*
 * Keeps the search screen's favorite ids in step with the login state. One state loads favorites
 * when none are held, another clears them, and any other state, or null, leaves them alone.
 */
package app.scroll;

import androidx.lifecycle.Observer;

import app.auth.live.LoginViewModel;

import com.evbeto.pranksounds.fragments.SearchFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class SearchAuthObserver<T> implements Observer<LoginViewModel.AuthState> {
        public final SearchFragment fragment;
      @Override
      final public void onChanged(LoginViewModel.AuthState state) {
             if (state != null) {
                    // The cases are AuthState ordinals, so reordering that enum's constants
                    // changes which branch runs.
                    switch(state.ordinal()) {
                    case 0:
                        Collection results = SearchFragment.getFavoritesViewModel(fragment).favoriteIds.getValue();
                        // A null list and an empty list both count as empty, so favorites load
                        // again after the ids have been cleared.
                        boolean isEmpty = true;
                       if (results != null && !results.isEmpty()) {
                               isEmpty = false;
                       }
                        if (isEmpty) {
                           SearchFragment.getFavoritesViewModel(fragment).loadFavorites();
                       }
                        break;
                    case 1:
                       // setValue needs the main thread; LiveData delivers observer calls there.
                       SearchFragment.getFavoritesViewModel(fragment).favoriteIds.setValue( new ArrayList<>());
                        break;
                    default:
                        break;
                  }
             }
      }
      public SearchAuthObserver(SearchFragment fragment){
          this.fragment=fragment;
      }
    }
