package app.scroll;

import android.view.View;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

public final class FavoritesClearClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;

    public FavoritesClearClickListener(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stops every sound first, then redraws every row so none keeps its playing state.
        this.fragment.getAudioPlayerViewModel().stopAll();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
