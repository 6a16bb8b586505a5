package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.evbeto.pranksounds.api.Category;

import java.util.List;

public final class CategoryListObserver extends Lambda<Unit> implements Function1<List<? extends Category>, Unit> {
    public final SoundsViewModel viewModel;

    @Override
    public Unit invoke(List<? extends Category> categories) {
        Intrinsics.checkNotNullParameter(categories, "it");
        // Replaces the view model's category list with the one received.
        viewModel.categories.setValue((List) categories);
        return Unit.INSTANCE;
    }

    public CategoryListObserver(SoundsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
