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
public final class SearchDataSourceFactory extends DataSource.Factory<String, AudioSound> {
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
    public final MutableLiveData<SoundPagingDataSource> sourceLiveData;

    public SearchDataSourceFactory(
            ServerApi serverApi,
            String query,
            Executor retryExecutor,
            Long categoryId
    ) {
        Intrinsics.checkNotNullParameter(serverApi, "serverApi");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(retryExecutor, "retryExecutor");
        this.serverApi = serverApi;
        this.query = query;
        this.retryExecutor = retryExecutor;
        this.categoryId = categoryId;
        final MutableLiveData<SoundPagingDataSource> liveData = new MutableLiveData<>();
        sourceLiveData = liveData;
    }

    /**
     * Every call builds a fresh SoundPagingDataSource; sources are never reused, so an invalidated
     * one is replaced rather than revived.
     */
    @Override
    public DataSource<String, AudioSound> create() {
        final SoundPagingDataSource source = new SoundPagingDataSource(
                serverApi,
                query,
                retryExecutor,
                categoryId
        );
        // Published before returning, so observers see the new source before paging starts loading
        // from it.
        sourceLiveData.postValue(source);
        return source;
    }
}
