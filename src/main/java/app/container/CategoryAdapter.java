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

/**
 * Paged list adapter for categories. DIFF_CALLBACK decides which rows move and which rows rebind.
 */
public final class CategoryAdapter extends ListAdapter {

    public static final DiffUtil.ItemCallback<Category> DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        /**
         * Whether the two items have the same contents.
         */
        @Override
        public boolean areContentsTheSame(final Object obj, final Object obj1) {
            final Category category = (Category)obj;
            final Category category1 = (Category)obj1;
            Intrinsics.checkNotNullParameter(category, "oldItem");
            Intrinsics.checkNotNullParameter(category1, "newItem");
            // Uses full equality, so any changed field counts as different contents.
            return Intrinsics.areEqual(category, category1);
        }

        /**
         * Whether the two items are the same category, compared by id.
         */
        @Override
        public boolean areItemsTheSame(final Object obj, final Object obj1) {
            final Category category = (Category)obj;
            final Category category1 = (Category)obj1;
            Intrinsics.checkNotNullParameter(category, "oldItem");
            Intrinsics.checkNotNullParameter(category1, "newItem");
            // Two categories with the same id are the same item even when their other fields
            // differ.
            return category.getId() == category1.getId();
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
        final CategoryAdapter.CategoryViewHolder holder_ = (CategoryAdapter.CategoryViewHolder)holder;
        Intrinsics.checkNotNullParameter(holder_, "holder");
        // A null entry at this position is skipped, so nothing is bound to the holder.
        final Category category = (Category)getItem(position);
        if (category != null) {
            final TextView textView = holder_.titleView;
            textView.setText(category.getTitle());
            final ImageView imageView = holder_.imageView;
            final String url = category.getUrl();
            final View itemView = holder_.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // loads the category image into the image view, fitted to its scale type
            com.bumptech.glide.Glide.with(itemView.getContext()).load(url).into(imageView);
            // The listener is set again on every bind, so a recycled holder opens the category it
            // currently shows.
            holder_.itemView.setOnClickListener(new CategoryClickListener(holder_, category));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    public CategoryAdapter() {
        super(CategoryAdapter.DIFF_CALLBACK);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;

        /**
         * The item layout must contain both category_title and imageView.
         */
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
