package unnamed;

import app.audio.paging.AudioListingDataSource;
import app.audio.paging.FunctionRunnable;
import app.audio.paging.ListingDataSourceFactory;

import n.v.d_2;

import p.l_2;

public final class JobReleaser extends p.q.b.k implements p.q.a.a<kotlin.Unit> {
	public final Object holder;
	public final int index;
	
	@Override
	public final kotlin.Unit a() {
        androidx.paging.DataSource d;
		p.q.a.a action;
		switch(this.index) {
			// Index 1 calls b() on the current data source, if one exists yet. Index 0 reruns the
			// pending retry.
			case 1: {
				d = (androidx.paging.DataSource)((ListingDataSourceFactory)this.holder).sourceLiveData.d();
				if(d != null) {
					d.invalidate();
				}
				return kotlin.Unit.INSTANCE;
			} case 0: {
				ListingDataSourceFactory factory = ((ListingDataSourceFactory)this.holder);
				AudioListingDataSource aldt = factory.sourceLiveData.d();
                if (aldt != null) {
                    action=aldt.retryAction;
                    // Cleared before executing, so a second call finds null and the retry runs at
                    // most once.
                    aldt.retryAction = null;
                    if (action != null)
                        aldt.retryExecutor.execute(new FunctionRunnable(action));
                }
                return kotlin.Unit.INSTANCE;
			}
		}
		throw null;
	}
	
	public JobReleaser(int index, Object holder) {
		super(0);
		this.index = index;
		this.holder = holder;
	}
}
