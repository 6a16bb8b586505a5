/*
 * No-argument callback that acts on the AudioListingDataSource held in a listing data source
 * factory's live data. One index invalidates that source; the other hands its pending retry to the
 * source's retry executor, wrapped in a FunctionRunnable. If no source exists yet, neither branch
 * does anything.
 */
package unnamed;

import app.audio.paging.AudioListingDataSource;
import app.audio.paging.FunctionRunnable;
import app.audio.paging.ListingDataSourceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobReleaser extends Lambda<Unit> implements Function0<Unit> {
	public final Object holder;
	public final int index;
	
	@Override
	public final Unit invoke() {
        androidx.paging.DataSource d;
		Function0 action;
		switch(this.index) {
			// Index 1 calls invalidate() on the current data source, if one exists yet. Index 0 reruns the
			// pending retry.
			case 1: {
				d = (androidx.paging.DataSource)((ListingDataSourceFactory)this.holder).sourceLiveData.getValue();
				if(d != null) {
					d.invalidate();
				}
				return Unit.INSTANCE;
			} case 0: {
				ListingDataSourceFactory factory = ((ListingDataSourceFactory)this.holder);
				AudioListingDataSource aldt = factory.sourceLiveData.getValue();
                if (aldt != null) {
                    action=aldt.retryAction;
                    // The retry is cleared before it is executed, so a repeated invoke cannot
                    // submit the same action twice.
                    aldt.retryAction = null;
                    if (action != null)
                        aldt.retryExecutor.execute(new FunctionRunnable(action));
                }
                return Unit.INSTANCE;
			}
		}
		// Reached only when the index is neither 0 nor 1.
		throw null;
	}
	
	public JobReleaser(int index, Object holder) {
		super(0);
		this.index = index;
		this.holder = holder;
	}
}
