/*
 * Click handler for the search screen that resets the player view model and then redraws the whole
 * search adapter.
 */
package app.scroll;

import android.view.View;

import com.evbeto.pranksounds.fragments.SearchFragment;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchClearClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clears the player view model first, then redraws every row.
        SearchFragment.getAudioPlayerViewModel(this.fragment).stopAll();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
