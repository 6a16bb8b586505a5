/*
 * A no-argument Kotlin function that asks the current Listing of the search view model to retry,
 * and then returns Unit.
 */
package app.scroll;

import com.evbeto.pranksounds.fragments.SearchFragment;

import app.audio.paging.Listing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchFragment fragment;

    public SearchRetryAction(SearchFragment searchFragment) {
        super(0);
        this.fragment = searchFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SearchFragment fragment = this.fragment;
        // A missing Listing or a null retry function makes the call a no-op, so it can be invoked
        // before any search has run.
        Listing value = fragment.getSearchViewModel().soundResult.getValue();
        if (value != null) {
            Function0 retry = value.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
