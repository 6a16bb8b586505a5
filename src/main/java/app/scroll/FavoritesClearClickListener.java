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
        // Signs out first, then redraws every row so each one is bound again under the new sign-in
        // state.
        FavoritesFragment.getLoginViewModel(this.fragment).signOut();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
