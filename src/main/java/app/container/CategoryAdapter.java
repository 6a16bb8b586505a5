package app.container;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.Category;

import d.c.a.g$a;

import java.util.Objects;

import n.w.b.v;

import p.q.b.j;

/**
 * Paged list adapter for categories. DIFF_CALLBACK decides which rows move and which rows rebind.
 */
public final class CategoryAdapter extends v {

    public static final n.w.b.q_2.d_2<Category> DIFF_CALLBACK = new n.w.b.q_2.d_2() {

        /**
         * Whether the two items have the same contents.
         */
        @Override
        public boolean a(final Object obj, final Object obj1) {
            final Category category = (Category)obj;
            final Category category1 = (Category)obj1;
            j.e(category, "oldItem");
            j.e(category1, "newItem");
            // Uses full equality, so any changed field counts as different contents.
            return j.a(category, category1);
        }

        /**
         * Whether the two items are the same category, compared by id.
         */
        @Override
        public boolean b(final Object obj, final Object obj1) {
            final Category category = (Category)obj;
            final Category category1 = (Category)obj1;
            j.e(category, "oldItem");
            j.e(category1, "newItem");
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
    public void e(final RecyclerView.a0 holder, final int position) {
        final CategoryAdapter.CategoryViewHolder holder_ = (CategoryAdapter.CategoryViewHolder)holder;
        j.e(holder_, "holder");
        // A null entry at this position is skipped, so nothing is bound to the holder.
        final Category category = (Category)this.c.f.get(position);
        if (category != null) {
            final TextView textView = holder_.titleView;
            textView.setText(category.getTitle());
            final ImageView imageView = holder_.imageView;
            final String url = category.getUrl();
            final View itemView = holder_.a_4;
            j.d(itemView, "itemView");
            // loads the category image into the image view, fitted to its scale type
            d.c.a.h requestManager = d.c.a.b.d(itemView.getContext());
            Objects.requireNonNull(requestManager);
            d.c.a.g request = new d.c.a.g(requestManager.f, requestManager, Drawable.class, requestManager.g);
            request.K = url;
            request.N = true;
            d.c.a.r.j.a();
            Objects.requireNonNull(imageView, "Argument must not be null");
            d.c.a.p.a options;
            resolved: {
                untransformed: {
                    // Scale-type fitting is applied only when both request checks pass and the
                    // view has a scale type. Otherwise the request is used unchanged.
                    if (!d.c.a.p.a.f(request.f, 2048) && request.s && imageView.getScaleType() != null) {
                        d.c.a.p.a base;
                        d.c.a.l.w.c.l_2 strategy;
                        d.c.a.l.w.c.j transformation;
                        // The case labels come from a lookup table indexed by the scale type
                        // ordinal, so they are not the ordinals themselves. Cases 3 to 5 share one
                        // setting, and cases 2 and 6 share another.
                        switch (g$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                            case 1:
                                options = request.b_4().h(d.c.a.l.w.c.l_2.c, new d.c.a.l.w.c.i());
                                break resolved;
                            case 2:
                                base = request.b_4();
                                strategy = d.c.a.l.w.c.l_2.b;
                                transformation = new d.c.a.l.w.c.j();
                                break;
                            case 3:
                            case 4:
                            case 5:
                                options = request.b_4().h(d.c.a.l.w.c.l_2.a, new d.c.a.l.w.c.q_2());
                                options.D = true;
                                break resolved;
                            case 6:
                                base = request.b_4();
                                strategy = d.c.a.l.w.c.l_2.b;
                                transformation = new d.c.a.l.w.c.j();
                                break;
                            default:
                                // Scale types without an entry keep the untransformed request.
                                break untransformed;
                        }
                        options = base.h(strategy, transformation);
                        options.D = true;
                        break resolved;
                    }
                }
                options = request;
            }
            d.c.a.d_2 glideContext = request.I;
            Class transcodeClass = request.H;
            Objects.requireNonNull(glideContext.c);
            d.c.a.p.h.e target;
            // Only Bitmap, or classes assignable to Drawable, have a view target. Any other
            // transcode class throws.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new d.c.a.p.h.b(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new d.c.a.p.h.d_2(imageView);
            }
            request.w(target, null, options, d.c.a.r.e.a);
            // The listener is set again on every bind, so a recycled holder opens the category it
            // currently shows.
            holder_.a_4.setOnClickListener(new CategoryClickListener(holder_, category));
        }

    }

    @Override
    public RecyclerView.a0 g(final ViewGroup parent, final int viewType) {
        j.e(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_category, parent, false);
        j.d(view, "view");
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    public CategoryAdapter() {
        super(CategoryAdapter.DIFF_CALLBACK);
    }

    public static final class CategoryViewHolder extends RecyclerView.a0 {
        public final TextView titleView;
        public final ImageView imageView;

        /**
         * The item layout must contain both category_title and imageView.
         */
        public CategoryViewHolder(final View view) {
            super(view);
            j.e(view, "view");
            final View titleView = view.findViewById(R.id.category_title);
            j.d(titleView, "view.findViewById(R.id.category_title)");
            this.titleView = (TextView)titleView;
            final View imageView = view.findViewById(R.id.imageView);
            j.d(imageView, "view.findViewById(R.id.imageView)");
            this.imageView = (ImageView)imageView;
        }
    }
}
