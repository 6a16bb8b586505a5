package app.audio.paging;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadParams;
import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance per loadAfter request; it keeps the source, params and callback so either retry class can
 * repeat that page.
 */
public final class ListingCallback implements Callback<ServerApi.ListingData> {
    public final AudioListingDataSource dataSource;
    public final LoadParams<String> params;
    public final LoadCallback<String, AudioSound> callback;

    @Override
    public void onResponse(retrofit2.Call<ServerApi.ListingData> call, Response<ServerApi.ListingData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        List<AudioSound> items;
        MutableLiveData<NetworkState> networkState;
        NetworkState result;
        if (response.isSuccessful()) {
            final ServerApi.ListingData responseBody = response.body();
            items = responseBody == null ? null : responseBody.getItems();
            // A null body or item list becomes emptyList(), so callback.onResult never receives a null list.
            if (items == null) {
                items = CollectionsKt.emptyList();
            }
            // Cleared before callback.onResult so a stale retry cannot refetch a page that was delivered.
            dataSource.retryAction = null;
            // Only the after key is passed on; the before key of the response is not used here.
            callback.onResult(items, responseBody == null ? null : responseBody.getAfter());
            networkState = dataSource.networkState;
            networkState.postValue(NetworkState.SUCCESS);
        } else {
            // On this path callback.onResult is not called and the page stays pending until retryAction
            // runs.
            dataSource.retryAction = new RetryAfterError(this);
            networkState = dataSource.networkState;
            result = NetworkState.Companion.failed("Network error");
            networkState.postValue(result);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ServerApi.ListingData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Both failure paths publish the same "Network error" message, and neither updates
        // initialState.
        dataSource.retryAction = new RetryAfterFailure(this);
        final NetworkState result = NetworkState.Companion.failed("Network error");
        dataSource.networkState.postValue(result);
    }

    public ListingCallback(
            final AudioListingDataSource dataSource,
            final LoadParams<String> params,
            final LoadCallback<String, AudioSound> callback
    ) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;

    }
}
