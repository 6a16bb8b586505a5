package app.audio.paging;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;


import kotlin.jvm.internal.Intrinsics;

/**
 * A data source that uses the before/after keys returned in page requests.
 */
public final class AudioListingDataSource extends n.v.f<String, AudioSound> {
    public final ServerApi serverApi;
    public final Executor retryExecutor;
    /**
     * networkState follows every request of this source, while initialState changes only in m, so
     * it reflects the first load alone.
     */
    public final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    public final MutableLiveData<NetworkState> initialState = new MutableLiveData<>();
    /**
     * keep a function reference for the retry event.
     */
    public Function0<? extends Object> retryAction;

    public AudioListingDataSource(final ServerApi serverApi, final Executor retryExecutor) {
        this.serverApi = serverApi;
        this.retryExecutor = retryExecutor;
    }

    /**
     * k returns as soon as the request is handed to data.M; items, status and retryAction are set
     * later by ListingCallback.
     */
    @Override
    public void k(final n.v.f.f_2<String> params, final n.v.f.a<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        networkState.postValue(NetworkState.RUNNING);
        retrofit2.Call<ServerApi.ListingData> data = serverApi.getFavorites(params.a, params.b);
        data.enqueue(new ListingCallback(this, params, callback));
    }

    @Override
    public void l(final n.v.f.f_2<String> params, final n.v.f.a<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }


    @Override
    public void m(final n.v.f.e<String> params, final n.v.f.c<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        retrofit2.Call<ServerApi.ListingData> data = serverApi.getFavorites("1", params.a);
        networkState.postValue(NetworkState.RUNNING);
        initialState.postValue(NetworkState.RUNNING);
        try {
            // m waits for data.c() to return before handing items to callback, so the first page
            // arrives within this call.
            final retrofit2.Response<ServerApi.ListingData> body = data.execute();
            if (!body.isSuccessful()) throw new IOException("HTTP " + body.code());
            final ServerApi.ListingData listingData = body.body();
            // A null body or null item list gives p.m.h.f and null before/after keys rather than
            // an exception.
            final List<AudioSound> items = listingData == null ? null : listingData.getItems();
            List<AudioSound> list = items != null ? items : p.m.h.f;
            // Clearing retryAction after success stops a later retry from repeating a load that
            // already worked.
            retryAction = null;
            networkState.postValue(NetworkState.SUCCESS);
            initialState.postValue(NetworkState.SUCCESS);
            callback.a(
                    list,
                    listingData == null ? null : listingData.getBefore(),
                    listingData == null ? null : listingData.getAfter()
            );
        } catch (final IOException ioError) {
            // On IOException callback is not called; the retry keeps the same params and callback
            // so it repeats this exact load. Exceptions other than IOException are not caught
            // here.
            retryAction = new RetryLoad(params, callback);
            // Both state holders receive the same error instance.
            final NetworkState error = NetworkState.Companion.failed("Network error");
            networkState.postValue(error);
            initialState.postValue(error);
        }
    }

    private final class RetryLoad extends Lambda<Unit> implements Function0<Unit> {
        public final n.v.f.e<String> params;
        public final n.v.f.c<String, AudioSound> callback;
        @Override
        public Unit invoke() {
            // Running m again resets both states, and another IOException replaces retryAction
            // with a new RetryLoad.
            AudioListingDataSource.this.m(params, callback);
            return Unit.INSTANCE;
        };

        RetryLoad(
                final n.v.f.e<String> params,
                final n.v.f.c<String, AudioSound> callback
        ) {
            super(0);
            this.params = params;
            this.callback = callback;
        }

    }

}
