/*
 * Wraps one ListingCallback as a zero-argument function so a page request that returned an
 * unsuccessful response can run again; invoke() calls loadAfter on that callback's data source
 * with the same params and callback.
 */
package app.audio.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAfterError extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set by ListingCallback.onResponse when response.isSuccessful() is false; invoke() repeats the same loadAfter request.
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

    public RetryAfterError(ListingCallback listingCallback) {
        super(0);
        this.listingCallback = listingCallback;

    }

}
