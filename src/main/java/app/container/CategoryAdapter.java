/*
 * Shows a list of Category items in a RecyclerView, each row holding a title and an image loaded
 * from the category's URL. ListAdapter diffs every submitted list with DIFF_CALLBACK, pairing rows
 * by id and rebinding only pairs whose contents differ. onCreateViewHolder inflates a row and
 * wraps it in a CategoryViewHolder that caches the two child views. onBindViewHolder fills those
 * views and attaches a CategoryClickListener that navigates to that category's detail screen.
 */
package app.container;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.Category;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends ListAdapter {

    /**
     * Shared and stateless: DiffUtil first calls areItemsTheSame to pair old and new rows, then
     * calls areContentsTheSame on each pair to decide whether that row needs rebinding.
     */
    public static final DiffUtil.ItemCallback<Category> DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        /**
         * Whether the two items have the same contents.
         */
        @Override
        public boolean areContentsTheSame(final Object oldObject, final Object newObject) {
            final Category oldCategory = (Category)oldObject;
            final Category newCategory = (Category)newObject;
            Intrinsics.checkNotNullParameter(oldCategory, "oldItem");
            Intrinsics.checkNotNullParameter(newCategory, "newItem");
            // A null-safe equals, so whether a row is rebound depends on how Category defines
            // equality.
            return Intrinsics.areEqual(oldCategory, newCategory);
        }

        /**
         * Whether the two items are the same category, compared by id.
         */
        @Override
        public boolean areItemsTheSame(final Object oldObject, final Object newObject) {
            final Category oldCategory = (Category)oldObject;
            final Category newCategory = (Category)newObject;
            Intrinsics.checkNotNullParameter(oldCategory, "oldItem");
            Intrinsics.checkNotNullParameter(newCategory, "newItem");
            // Ids are compared as primitives, so a category whose title or URL changed keeps its
            // row. For example, id 7 in both lists counts as one item, and only a content change
            // triggers a rebind.
            return oldCategory.getId() == newCategory.getId();
        }
    };

    /**
     * Binds the category at the given position to the holder.
     *
     * @param holder The holder of the item view.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryAdapter.CategoryViewHolder categoryHolder = (CategoryAdapter.CategoryViewHolder)holder;
        Intrinsics.checkNotNullParameter(categoryHolder, "holder");
        final Category category = (Category)getItem(position);
        // A null item binds nothing, so a recycled holder keeps the title, image and click
        // listener it was last given.
        if (category != null) {
            final TextView textView = categoryHolder.titleView;
            textView.setText(category.getTitle());
            final ImageView imageView = categoryHolder.imageView;
            final String url = category.getUrl();
            final View itemView = categoryHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // loads the category image into the image view, fitted to its scale type
            com.bumptech.glide.Glide.with(itemView.getContext()).load(url).into(imageView);
            // A new listener is set on every bind, so a recycled row navigates for the category it
            // now shows, not the one it showed before.
            categoryHolder.itemView.setOnClickListener(new CategoryClickListener(categoryHolder, category));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row the parent's layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    public CategoryAdapter() {
        // ListAdapter uses this callback to diff each list passed to submitList, computing the
        // difference off the main thread.
        super(CategoryAdapter.DIFF_CALLBACK);
    }

    /**
     * Looks the two child views up once per inflated row, so each bind only reads fields. A layout
     * without these ids fails the null check, and a view of another type fails the cast.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;

        public CategoryViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            final View titleView = view.findViewById(R.id.category_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.category_title)");
            this.titleView = (TextView)titleView;
            final View imageView = view.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.imageView)");
            this.imageView = (ImageView)imageView;
        }
    }
}
