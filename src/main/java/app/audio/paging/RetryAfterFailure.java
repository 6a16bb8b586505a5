package app.audio.paging;

/**
 * Retry after failure callbacks. If a load call fails,
 * provide the data source with a new function reference to its load call.
 * In case the user tries to load again, we can re-invoke the load of the
 * data source.
 */
public final class RetryAfterFailure extends p.q.b.k implements p.q.a.a<p.l_2> {
    /**
     * Set by ListingCallback.b when the request throws; a() repeats k with the params and callback
     * captured for that page.
     */
    public final ListingCallback listingCallback;
    @Override
    public p.l_2 a() {
        listingCallback.dataSource.k(
                listingCallback.params,
                listingCallback.callback
        );
        return p.l_2.a;
    }

    public RetryAfterFailure(ListingCallback listingCallback) {
        super(0);
        this.listingCallback = listingCallback;
    }

}
