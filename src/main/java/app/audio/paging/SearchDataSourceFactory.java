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
public final class SearchDataSourceFactory extends n.v.d_2.a<String, AudioSound> {
    public final ServerApi serverApi;
    public final String query;
    public final Executor retryExecutor;
    /**
     * categoryId is not checked and may be null; it is passed to every new source unchanged.
     */
    public final Long categoryId;
    /**
     * Holds the most recent source so observers can follow the status of whichever source is
     * current.
     */
    public final e0<SoundPagingDataSource> sourceLiveData;

    public SearchDataSourceFactory(
            ServerApi serverApi,
            String query,
            Executor retryExecutor,
            Long categoryId
    ) {
        j.e(serverApi, "serverApi");
        j.e(query, "query");
        j.e(retryExecutor, "retryExecutor");
        this.serverApi = serverApi;
        this.query = query;
        this.retryExecutor = retryExecutor;
        this.categoryId = categoryId;
        final e0<SoundPagingDataSource> liveData = new e0<>();
        sourceLiveData = liveData;
    }

    /**
     * Every call builds a fresh SoundPagingDataSource; sources are never reused, so an invalidated
     * one is replaced rather than revived.
     */
    @Override
    public androidx.paging.DataSource<String, AudioSound> a() {
        final SoundPagingDataSource source = new SoundPagingDataSource(
                serverApi,
                query,
                retryExecutor,
                categoryId
        );
        // Published before returning, so observers see the new source before paging starts loading
        // from it.
        sourceLiveData.j(source);
        return source;
    }
}
