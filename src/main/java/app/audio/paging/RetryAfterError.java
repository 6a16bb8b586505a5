package app.audio.paging;

public final class RetryAfterError extends p.q.b.k implements p.q.a.a<p.l_2> {
    /**
     * Set by ListingCallback.a when response.a() is false; a() repeats the same k request.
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

    public RetryAfterError(ListingCallback listingCallback) {
        super(0);
        this.listingCallback = listingCallback;

    }

}
