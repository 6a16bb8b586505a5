package app.audio.paging;

import androidx.paging.DataSource;
import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple data source factory which also provides a way to observe the last created data source.
 * This allows us to channel its network request status etc back to the UI.
 */
public final class ListingDataSourceFactory extends DataSource.Factory<String, AudioSound> {
    public final ServerApi serverApi;
    public final Executor retryExecutor;
    /**
     * Holds the newest AudioListingDataSource so its networkState, initialState and retryAction
     * stay reachable from outside.
     */
    public final MutableLiveData<AudioListingDataSource> sourceLiveData;

    public ListingDataSourceFactory(
            ServerApi serverApi,
            Executor retryExecutor
    ) {
        Intrinsics.checkNotNullParameter(serverApi, "serverApi");
        Intrinsics.checkNotNullParameter(retryExecutor, "retryExecutor");
        this.serverApi = serverApi;
        this.retryExecutor = retryExecutor;
        final MutableLiveData<AudioListingDataSource> liveData = new MutableLiveData<>();
        sourceLiveData = liveData;

    }

    @Override
    public DataSource<String, AudioSound> create() {
        // No query or page size is passed; the source picks its own request arguments.
        final AudioListingDataSource source = new AudioListingDataSource(serverApi, retryExecutor);
        sourceLiveData.postValue(source);
        return source;
    }
}
