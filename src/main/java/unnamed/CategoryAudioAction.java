package unnamed;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.favorites.EmptyAction;
import app.favorites.FavoritesViewModel;

import n.i.b.d_2;

import p.l_2;
import p.q.a.p_2;

public final class CategoryAudioAction extends p.q.b.k implements p_2<AudioSound, Integer, l_2> {
	public final Object fragment;
	public final int index;
	
	@Override
	public final Object e(Object arg2, Object arg3) {
		// Only 0 and 1 are valid. 0 selects the sound with the fragment's source and position, and
		// 1 toggles it as a favorite.
		if (this.index != 0 && this.index != 1) {
			throw null;
		}
		AudioSound sound = (AudioSound)arg2;
		int intValue = ((Number)arg3).intValue();
		p.q.b.j.e(sound, "audio");
		if (this.index == 0) {
			CategoryDetailFragment.getAudioViewModel((CategoryDetailFragment)fragment).selectAudio(sound, ((CategoryDetailFragment)fragment).source, intValue);
			return l_2.a;
		}
		// The sign-in check goes through the favorites view model, but favorites are changed
		// through the playback view model.
		if (CategoryDetailFragment.getFavoritesViewModel((CategoryDetailFragment)fragment).isSignedIn()) {
			// Toggle: an existing favorite is removed, any other sound is added.
			if (CategoryDetailFragment.getPlaybackViewModel((CategoryDetailFragment)fragment).isFavorite(sound)) {
				CategoryDetailFragment.getPlaybackViewModel((CategoryDetailFragment)fragment).removeFavorite(sound, EmptyAction.INSTANCE);
			} else {
				FavoritesViewModel.addFavorite(CategoryDetailFragment.getPlaybackViewModel((CategoryDetailFragment)fragment), sound, d_2.u((CategoryDetailFragment)fragment), false, null, 12);
			}
		} else {
			// remember the sound so it can be added once signed in
			FavoritesViewModel viewModel = CategoryDetailFragment.getPlaybackViewModel((CategoryDetailFragment)fragment);
			viewModel.pendingAudio = sound;
			viewModel.pendingPosition = intValue;
			CategoryDetailFragment.getFavoritesViewModel((CategoryDetailFragment)fragment).requestSignIn((CategoryDetailFragment)fragment, 1621);
		}
		
		return l_2.a;
	}
	
	public CategoryAudioAction(int index, Object fragment) {
		super(2);
		this.index = index;
		this.fragment = fragment;
	}
}
