/*
 * The undo action for the removed-favorite snackbar. It re-adds the removed sound through the
 * static FavoritesViewModel.addFavorite, using the favorites fragment's view model and navigation
 * controller.
 */
package app.scroll;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

import app.favorites.FavoritesViewModel;

public final class FavoritesUndoClickListener implements View.OnClickListener {
    public final FavoritesRemovedSnackbar snackbarAction;

    public FavoritesUndoClickListener(FavoritesRemovedSnackbar favoritesRemovedSnackbar) {
        this.snackbarAction = favoritesRemovedSnackbar;
    }

    @Override
    public final void onClick(View view) {
        FavoritesFragment fragment = this.snackbarAction.parent.fragment;
        FavoritesViewModel favoritesViewModel = fragment.getFavoritesViewModel();
        FavoritesRemovedSnackbar snackbarAction = this.snackbarAction;
        // This call passes null as the callback, whereas CategoryDetailAuthObserver passes a
        // RedrawRowAction there. The trailing argument differs too: 8 here, 4 there.
        FavoritesViewModel.addFavorite(favoritesViewModel, snackbarAction.sound, NavHostFragment.findNavController(snackbarAction.parent.fragment), false, null, 8);
    }
}
