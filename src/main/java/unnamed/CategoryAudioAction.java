/*
 * Two-argument callback for the category detail screen's sound list, taking a sound and its
 * position. With index 0 it restarts playback of that sound at that position through the
 * fragment's audio player view model, using the fragment's adapter. With index 1, a signed-in
 * user's sound is removed if it is already a favorite and added otherwise. If the user is not
 * signed in, the sound and position go into the favorites view model's pending fields and sign-in
 * is launched. Any other index throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.favorites.EmptyAction;
import app.favorites.FavoritesViewModel;

public final class CategoryAudioAction extends Lambda<Unit> implements Function2<AudioSound, Integer, Unit> {
	public final Object fragment;
	public final int index;
	
	@Override
	public final Unit invoke(AudioSound sound, Integer position) {
		// The index is checked before anything else, so an invalid index fails before either
		// argument is unboxed or null-checked.
		if (this.index != 0 && this.index != 1) {
			throw null;
		}
		// A null position fails here with NullPointerException during unboxing, before the check
		// on sound.
		int intValue = ((Number)position).intValue();
		Intrinsics.checkNotNullParameter(sound, "audio");
		if (this.index == 0) {
			CategoryDetailFragment.audioPlayerViewModelOf((CategoryDetailFragment)fragment).restart(sound, ((CategoryDetailFragment)fragment).adapter, intValue);
			return Unit.INSTANCE;
		}
		// The sign-in check goes through the login view model, but favorites are changed
		// through the favorites view model.
		if (CategoryDetailFragment.loginViewModelOf((CategoryDetailFragment)fragment).isAuthenticated()) {
			if (CategoryDetailFragment.favoritesViewModelOf((CategoryDetailFragment)fragment).isFavorite(sound)) {
				CategoryDetailFragment.favoritesViewModelOf((CategoryDetailFragment)fragment).removeFavorite(sound, EmptyAction.INSTANCE);
			} else {
				// Adding a favorite also passes the fragment's navigation controller, which
				// removing a favorite does not need.
				FavoritesViewModel.addFavorite(CategoryDetailFragment.favoritesViewModelOf((CategoryDetailFragment)fragment), sound, NavHostFragment.findNavController((CategoryDetailFragment)fragment), false, null, 12);
			}
		} else {
			// remember the sound so it can be added once signed in
			FavoritesViewModel viewModel = CategoryDetailFragment.favoritesViewModelOf((CategoryDetailFragment)fragment);
			viewModel.pendingSound = sound;
			viewModel.pendingHearts = intValue;
			CategoryDetailFragment.loginViewModelOf((CategoryDetailFragment)fragment).launchSignIn((CategoryDetailFragment)fragment, 1621);
		}
		
		return Unit.INSTANCE;
	}
	
	public CategoryAudioAction(int index, Object fragment) {
		super(2);
		this.index = index;
		this.fragment = fragment;
	}
}
