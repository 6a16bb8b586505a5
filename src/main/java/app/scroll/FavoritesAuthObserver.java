/*
 * Reacts to authentication state changes on the favorites screen. For ordinal 0, it takes the
 * current Firebase user's id and publishes it to the favorites view model's searchQuery. For
 * ordinal 1 with no signed-in Firebase user, it empties the adapter and navigates to the login
 * screen. Every other case, including a null state, falls through to an error log saying no UI
 * change is needed.
 */
package app.scroll;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.fragments.FavoritesFragment;

import java.util.Objects;

import app.auth.live.LoginViewModel.AuthState;
import app.favorites.FavoritesViewModel;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FavoritesAuthObserver implements Observer<AuthState> {
    public final FavoritesFragment fragment;

    public FavoritesAuthObserver(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(AuthState authState) {
        if (authState != null) {
            int ordinal = authState.ordinal();
            // The ordinal 0 branch always returns before the log at the end, whether or not a user
            // id was found.
            if (ordinal == 0) {
                Timber.i("Authenticated");
                // FirebaseAuth is queried directly, so the id comes from the current Firebase
                // session rather than from the state value.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // With no current user or no uid, the method returns quietly and skips the error
                // log below.
                if (currentUser != null) {
                    String uid = currentUser.getUid();
                    if (uid != null) {
                        String it = uid;
                        FavoritesFragment fragment = this.fragment;
                        FavoritesViewModel favoritesViewModel = fragment.getFavoritesViewModel();
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // requireNonNull throws if the favorites view model is null, before the
                        // user id is compared or published.
                        Objects.requireNonNull(favoritesViewModel);
                        Intrinsics.checkNotNullParameter(it, "userId");
                        // Only publish the user id when it changed.
                        if (!Intrinsics.areEqual(favoritesViewModel.searchQuery.getValue(), it)) {
                            favoritesViewModel.searchQuery.setValue(it);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } else if (ordinal == 1 && FirebaseAuth.getInstance().getCurrentUser() == null) {
                // While a new user's token is being verified the state is still the old one, so
                // only a state without a Firebase user counts as signed out.
                // The list is cleared before navigating, so the adapter keeps no rows from the
                // previous user.
                this.fragment.adapter.submitList(null, null);
                // Navigation passes an empty Bundle and no navigation options.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_favorites_dest_to_loginFragment, new Bundle(), null);
                Timber.i("Unauthenticated");
                return;
            }
        }
        // This is reached for a null state, for ordinal 1 while a Firebase user still exists, and
        // for any other ordinal.
        String message = "New " + authState + " state that doesn't require any UI change";
        Object[] args = new Object[0];
        Timber.e(message, args);
    }
}
