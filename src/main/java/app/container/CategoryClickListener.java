/*
 * Handles a tap on a category row by navigating to the category detail destination, passing the
 * category's id and title as arguments. The holder is kept only to reach its item view, from which
 * the NavController is found.
 */
package app.container;

import android.os.Bundle;
import android.view.View;
import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder holder;

    public final Category category;

    public CategoryClickListener(final CategoryAdapter.CategoryViewHolder holder, final Category category) {
        this.holder = holder;
        this.category = category;
    }

    /**
     * Uses the category captured at bind time, so the arguments match what the row showed when it
     * was bound.
     */
    @Override
    public final void onClick(final View it) {
        final String title = this.category.getTitle();
        final long id = this.category.getId();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(title, "title");
        final View itemView = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(itemView, "$this$findNavController");
        // Walks up from the row's view to the nearest navigation host, and throws if the row is
        // not inside one.
        final NavController controller = Navigation.findNavController(itemView);
        Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this)");
        final Bundle bundle = new Bundle();
        // These keys are the names under which the destination must read the two arguments.
        bundle.putLong("categoryId", id);
        bundle.putString("title", title);
        controller.navigate(R.id.action_category_dest_to_categoryDetailFragment, bundle, null);
    }
}
