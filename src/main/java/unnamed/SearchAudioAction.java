/*
 * Two-argument callback for the search screen's sound list, taking a sound and its position. With
 * index 0 it restarts playback of that sound at that position through the fragment's audio player
 * view model, using the fragment's adapter. With index 1, a signed-in user's sound is removed if
 * it is already a favorite and added otherwise. If the user is not signed in, the sound and
 * position are stored as pending on the favorites view model and sign-in is launched. Any other
 * index throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.SearchFragment;

import app.favorites.EmptyAction;
import app.favorites.FavoritesViewModel;

public final class SearchAudioAction extends Lambda<Unit> implements Function2<AudioSound, Integer, Unit> {
	public final Object fragment;
	public final int index;
	
	@Override
	public final Unit invoke(AudioSound sound, Integer position) {
		if (this.index != 0 && this.index != 1) {
			throw null;
		}
		// Unboxing comes before the sound check, so a null position throws first.
		int intValue = ((Number) position).intValue();
		Intrinsics.checkNotNullParameter(sound, "audio");
		if (this.index == 0) {
			SearchFragment.getAudioPlayerViewModel((SearchFragment)fragment).restart(sound, ((SearchFragment)fragment).adapter, intValue);
			return Unit.INSTANCE;
		}
		// The sign-in state comes from the login view model, while the favorite itself is read and
		// changed through the favorites view model.
		if (SearchFragment.getLoginViewModel((SearchFragment)fragment).isAuthenticated()) {
			if (SearchFragment.getFavoritesViewModel((SearchFragment)fragment).isFavorite(sound)) {
				SearchFragment.getFavoritesViewModel((SearchFragment)fragment).removeFavorite(sound, EmptyAction.INSTANCE);
			} else {
				FavoritesViewModel.addFavorite(SearchFragment.getFavoritesViewModel((SearchFragment)fragment), sound, NavHostFragment.findNavController((SearchFragment)fragment), false, null, 12);
			}
		} else {
			// remember the sound so it can be added once signed in
			FavoritesViewModel viewModel = SearchFragment.getFavoritesViewModel((SearchFragment)fragment);
			viewModel.pendingSound = sound;
			viewModel.pendingHearts = intValue;
			// The request code is the same one the category screen's callback passes when it
			// launches sign-in.
			SearchFragment.getLoginViewModel((SearchFragment)fragment).launchSignIn((SearchFragment)fragment, 1621);
		}
		return Unit.INSTANCE;
	}
	
	public SearchAudioAction(int index, Object fragment) {
		super(2);
		this.index = index;
		this.fragment = fragment;
	}
}
