/*
 * A no-argument Kotlin function that asks the current Listing of the category detail sounds view
 * model to retry, and then returns Unit.
 */
package app.scroll;

import com.evbeto.pranksounds.fragments.CategoryDetailFragment;

import app.audio.paging.Listing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategoryDetailRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryDetailFragment fragment;

    public CategoryDetailRetryAction(CategoryDetailFragment categoryDetailFragment) {
        super(0);
        this.fragment = categoryDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        CategoryDetailFragment fragment = this.fragment;
        // A missing Listing or a null retry function makes the call a no-op, so it can be invoked
        // before any data has loaded.
        Listing value = fragment.getSoundsViewModel().soundResult.getValue();
        if (value != null) {
            Function0 retry = value.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
