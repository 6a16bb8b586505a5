/*
 * Reacts to authentication state changes on the category detail screen by updating the favorites
 * view model that the fragment exposes. For the state with ordinal 0, it replays any pending
 * favorite request and then loads favorites if none are held. For ordinal 1, it replaces the
 * favorite ids with an empty list, and other states change nothing. The replayed request receives
 * a RedrawRowAction built from this observer and the pending row position as its callback.
 */
package app.scroll;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import java.util.ArrayList;
import java.util.List;

import app.auth.live.LoginViewModel.AuthState;
import app.favorites.FavoritesViewModel;

public final class CategoryDetailAuthObserver<T> implements Observer<AuthState> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailAuthObserver(CategoryDetailFragment categoryDetailFragment) {
        this.fragment = categoryDetailFragment;
    }

    @Override
    public final void onChanged(AuthState authState) {
        // A null state is ignored. Every ordinal other than 0 and 1 returns without touching the
        // view model.
        if (authState != null) {
            int ordinal = authState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // A fresh empty list replaces whatever ids were held, so observers of
                    // favoriteIds see no favorites after this state.
                    CategoryDetailFragment.favoritesViewModelOf(this.fragment).favoriteIds.setValue(new ArrayList());
                }
                return;
            }
            // Take over the request that was pending, then clear it. While the hearts are not known
            // yet it stays pending, and HeartsCountCoroutine replays it once they load.
            FavoritesViewModel favoritesViewModel = CategoryDetailFragment.favoritesViewModelOf(this.fragment);
            AudioSound sound = favoritesViewModel.pendingSound;
            // If pendingHearts is itself null, num is null as well and nothing is replayed, even
            // when heartsLive has a value.
            Integer num = favoritesViewModel.heartsLive.getValue() != null ? favoritesViewModel.pendingHearts : null;
            if (num != null) {
                // The pending fields are cleared before addFavorite runs, so a later state change
                // does not replay the same request again.
                favoritesViewModel.pendingSound = null;
                favoritesViewModel.pendingHearts = null;
                FavoritesViewModel.addFavorite(CategoryDetailFragment.favoritesViewModelOf(this.fragment), sound, NavHostFragment.findNavController(this.fragment), false, new RedrawRowAction(this, num), 4);
            }
            List<Long> value = CategoryDetailFragment.favoritesViewModelOf(this.fragment).favoriteIds.getValue();
            // Favorites load when the id list is absent or empty, and this check also runs after a
            // replay above.
            if (value == null || value.isEmpty()) {
                CategoryDetailFragment.favoritesViewModelOf(this.fragment).loadFavorites();
            }
        }
    }
}
