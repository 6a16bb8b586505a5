package app.scroll;

import android.view.View;

import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

/**
 * Clear button for the category screen.
 */
public final class CategoryDetailClearClickListener implements View.OnClickListener {
    public final CategoryDetailFragment fragment;

    public CategoryDetailClearClickListener(CategoryDetailFragment categoryDetailFragment) {
        this.fragment = categoryDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clears the player view model first, then redraws all rows so none keep the cleared state.
        CategoryDetailFragment.audioPlayerViewModelOf(this.fragment).stopAll();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
