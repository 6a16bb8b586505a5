// Stand-in for the two paging-runtime-ktx 2.x functions AudioRepository.kt calls (that artifact is not
// served): Config(...) over PagedList.Config.Builder, toLiveData(...) over LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

fun Config(pageSize: Int, initialLoadSizeHint: Int): PagedList.Config =
    PagedList.Config.Builder().setPageSize(pageSize).setInitialLoadSizeHint(initialLoadSizeHint).build()

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(config: PagedList.Config, fetchExecutor: Executor): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config).setFetchExecutor(fetchExecutor).build()
