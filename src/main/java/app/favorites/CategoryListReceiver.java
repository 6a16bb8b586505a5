package app.favorites;

import com.evbeto.pranksounds.api.Category;

import java.util.List;

public final class CategoryListReceiver extends p.q.b.k implements p.q.a.l_2<List<? extends Category>, p.l_2> {
    public final SoundsViewModel viewModel;

    @Override
    public p.l_2 d(List<? extends Category> categories) {
        p.q.b.j.e(categories, "it");
        // Replaces the view model's category list with the one received.
        viewModel.categories.l((List) categories);
        return p.l_2.a;
    }

    public CategoryListReceiver(SoundsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
