package app.audio.paging;

import androidx.paging.PageKeyedDataSource;
import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
public final class AudioListingDataSource extends PageKeyedDataSource<String, AudioSound> {
    public final ServerApi serverApi;
    public final Executor retryExecutor;
    /**
     * networkState follows every request of this source, while initialState changes only in loadInitial, so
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
     * loadAfter returns as soon as the request is handed to data.enqueue; items, status and retryAction are set
     * later by ListingCallback.
     */
    @Override
    public void loadAfter(final LoadParams<String> params, final LoadCallback<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        networkState.postValue(NetworkState.RUNNING);
        retrofit2.Call<ServerApi.ListingData> data = serverApi.getFavorites(params.key, params.requestedLoadSize);
        data.enqueue(new ListingCallback(this, params, callback));
    }

    @Override
    public void loadBefore(final LoadParams<String> params, final LoadCallback<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }


    @Override
    public void loadInitial(final LoadInitialParams<String> params, final LoadInitialCallback<String, AudioSound> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        retrofit2.Call<ServerApi.ListingData> data = serverApi.getFavorites("1", params.requestedLoadSize);
        networkState.postValue(NetworkState.RUNNING);
        initialState.postValue(NetworkState.RUNNING);
        try {
            // loadInitial waits for data.execute() to return before handing items to callback, so the first page
            // arrives within this call.
            final retrofit2.Response<ServerApi.ListingData> body = data.execute();
            if (!body.isSuccessful()) throw new IOException("HTTP " + body.code());
            final ServerApi.ListingData listingData = body.body();
            // A null body or null item list gives emptyList() and null before/after keys rather than
            // an exception.
            final List<AudioSound> items = listingData == null ? null : listingData.getItems();
            List<AudioSound> list = items != null ? items : CollectionsKt.emptyList();
            // Clearing retryAction after success stops a later retry from repeating a load that
            // already worked.
            retryAction = null;
            networkState.postValue(NetworkState.SUCCESS);
            initialState.postValue(NetworkState.SUCCESS);
            callback.onResult(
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
        public final LoadInitialParams<String> params;
        public final LoadInitialCallback<String, AudioSound> callback;
        @Override
        public Unit invoke() {
            // Running loadInitial again resets both states, and another IOException replaces retryAction
            // with a new RetryLoad.
            AudioListingDataSource.this.loadInitial(params, callback);
            return Unit.INSTANCE;
        };

        RetryLoad(
                final LoadInitialParams<String> params,
                final LoadInitialCallback<String, AudioSound> callback
        ) {
            super(0);
            this.params = params;
            this.callback = callback;
        }

    }

}
