/*
 * No-argument callback that acts on the source held in a search data source factory's live data.
 * With index 1 it invalidates that source. With index 0 it takes the source's pending retry
 * action, clears the field, and runs the action on the source's retry executor, wrapped in a
 * RunnableAction. Both branches do nothing when the live data holds no source yet.
 */
package unnamed;

import app.audio.paging.RunnableAction;
import app.audio.paging.SearchDataSourceFactory;
import app.audio.paging.SoundPagingDataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeldJobReleaser extends Lambda<Unit> implements Function0<Unit> {
	public final Object holder;
	public final int index;
	
	@Override
	public final Unit invoke() {
        androidx.paging.DataSource dataSource;
		kotlin.jvm.functions.Function0 action;
		// Index 0 reruns the pending retry and index 1 calls invalidate() on the current source. Other
		// values throw NullPointerException.
		switch(this.index) {
			case 1: {
				dataSource = (androidx.paging.DataSource)((SearchDataSourceFactory)this.holder).sourceLiveData.getValue();
				if(dataSource != null) {
					dataSource.invalidate();
				}
				return Unit.INSTANCE;
			} case 0: {
				SearchDataSourceFactory factory = ((SearchDataSourceFactory)this.holder);
				SoundPagingDataSource pagingDataSource = factory.sourceLiveData.getValue();
                if (pagingDataSource != null) {
                    action=pagingDataSource.retryAction;
                    // The field is cleared before the action is submitted, so invoking again
                    // before a new retry is set finds null and submits nothing.
                    pagingDataSource.retryAction = null;
                    if (action != null)
                        pagingDataSource.retryExecutor.execute(new RunnableAction(action));
                }
                return Unit.INSTANCE;
			}
		}
		throw null;
	}
	
	public HeldJobReleaser(int index, Object holder) {
		super(0);
		this.index = index;
		this.holder = holder;
	}
}
