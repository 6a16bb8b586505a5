package app.audio.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry after failure callbacks. If a load call fails,
 * provide the data source with a new function reference to its load call.
 * In case the user tries to load again, we can re-invoke the load of the
 * data source.
 */
public final class RetryAfterFailure extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set by ListingCallback.onFailure when the request throws; invoke() repeats loadAfter with the params and callback
     * captured for that page.
     */
    public final ListingCallback listingCallback;
    @Override
    public Unit invoke() {
        listingCallback.dataSource.loadAfter(
                listingCallback.params,
                listingCallback.callback
        );
        return Unit.INSTANCE;
    }

    public RetryAfterFailure(ListingCallback listingCallback) {
        super(0);
        this.listingCallback = listingCallback;
    }

}
