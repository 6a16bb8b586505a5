package app.favorites;

import com.evbeto.pranksounds.api.Category;

import java.util.List;

public final class CategoryListReceiver extends p.q.b.k implements p.q.a.l_2<List<? extends Category>, kotlin.Unit> {
    public final SoundsViewModel viewModel;

    @Override
    public kotlin.Unit d(List<? extends Category> categories) {
        p.q.b.j.e(categories, "it");
        // Replaces the view model's category list with the one received.
        viewModel.categories.l((List) categories);
        return kotlin.Unit.INSTANCE;
    }

    public CategoryListReceiver(SoundsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
