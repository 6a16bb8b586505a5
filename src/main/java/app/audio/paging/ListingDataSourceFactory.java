package app.audio.paging;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;

import java.util.concurrent.Executor;

import n.q.e0;

import p.q.b.j;

/**
 * A simple data source factory which also provides a way to observe the last created data source.
 * This allows us to channel its network request status etc back to the UI.
 */
public final class ListingDataSourceFactory extends n.v.d_2.a<String, AudioSound> {
    public final ServerApi serverApi;
    public final Executor retryExecutor;
    /**
     * Holds the newest AudioListingDataSource so its networkState, initialState and retryAction
     * stay reachable from outside.
     */
    public final e0<AudioListingDataSource> sourceLiveData;

    public ListingDataSourceFactory(
            ServerApi serverApi,
            Executor retryExecutor
    ) {
        j.e(serverApi, "serverApi");
        j.e(retryExecutor, "retryExecutor");
        this.serverApi = serverApi;
        this.retryExecutor = retryExecutor;
        final e0<AudioListingDataSource> liveData = new e0<>();
        sourceLiveData = liveData;

    }

    @Override
    public androidx.paging.DataSource<String, AudioSound> a() {
        // No query or page size is passed; the source picks its own request arguments.
        final AudioListingDataSource source = new AudioListingDataSource(serverApi, retryExecutor);
        sourceLiveData.j(source);
        return source;
    }
}
