/*
 * Builds paged audio search listings and wraps a few server calls as Resource results. pagedSearch
 * creates a data source factory, turns it into LiveData of paged lists loaded on the network
 * executor, and follows whichever data source the factory last published to expose its load
 * states. Refresh invalidates that current source. The suspend methods return an ERROR Resource
 * with a fixed message instead of throwing.
 */
package app.audio.paging

import androidx.lifecycle.Transformations.switchMap
import androidx.paging.Config
import androidx.paging.toLiveData
import com.evbeto.pranksounds.api.ServerApi
import java.util.concurrent.Executor
import app.audio.paging.ResourceStatus as Status

class AudioRepository(
        @JvmField val serverApi: ServerApi,
        @JvmField val networkExecutor: Executor
) {

    /**
     * Search audio.
     */
    fun pagedSearch(
            query: String = "",
            pageSize: Int,
            categoryId: Long? = null
    ): Listing<com.evbeto.pranksounds.api.AudioSound> {
        // Each call gets its own factory, so query and category stay fixed for that listing; with
        // pageSize 20 the first load asks for 60 items.
        val sourceFactory = SearchDataSourceFactory(serverApi, query, networkExecutor, categoryId)

        // The initial load covers 3 pages worth of items
        val pagedListConfig = Config(
                pageSize = pageSize,
                initialLoadSizeHint = pageSize * 3
        )

        // Create a paged list using default arch helpers.
        val pagedList = sourceFactory.toLiveData(pagedListConfig, fetchExecutor = networkExecutor)

        // switchMap moves to each new source the factory emits, so state keeps tracking after
        // invalidation.
        val refreshState = switchMap(sourceFactory.sourceLiveData) {
            it.initialState
        }
        val networkState = switchMap(sourceFactory.sourceLiveData) {
            it.networkStateLive
        }
        val retry = unnamed.HeldJobReleaser(0, sourceFactory)

        // If no source exists yet, value is null and nothing happens.
        val refresh: () -> Unit = {
            val value = sourceFactory.sourceLiveData.value
            value?.invalidate()
        }

        return Listing(pagedList, networkState, refreshState, refresh, retry)
    }

    suspend fun fetchNumHearts(): Resource<Int> {
        return try {
            val resp = serverApi.fetchNumHearts()
            // On success the data is numHearts and the message is null.
            Resource(Status.SUCCESS, resp.numHearts, null)
        } catch (e: Exception) {
            Resource(Status.ERROR, null, "Network error")
        }
    }

    suspend fun rewardHearts(amount: Int): Resource<Unit> {
        return try {
            serverApi.selfDefenceAgainstFreshFruit(amount)
            Resource(Status.SUCCESS, Unit, null)
        } catch (e: Exception) {
            Resource(Status.ERROR, null, "Network error")
        }
    }

    suspend fun signOut(): Resource<Unit> {
        return try {
            serverApi.signOut()
            Resource(Status.SUCCESS, Unit, null)
        } catch (e: Exception) {
            Resource(Status.ERROR, null, "Network error")
        }
    }
}
