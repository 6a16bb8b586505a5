/*
 * Reads one state field of a SoundPagingDataSource, picked by the index fixed at construction, so
 * one Function class can stand for two different field selectors.
 */
package unnamed;

import app.audio.paging.SoundPagingDataSource;
import androidx.arch.core.util.Function;

public final class SoundPagingFieldSelector<I, O> implements Function {
	/**
	 * Set once by the constructor; only 0 and 1 give a result.
	 */
	public final int index;
	
	@Override
	public final Object apply(Object target) {
		// 0 reads networkStateLive and 1 reads initialState. Any other index throws
		// NullPointerException.
		switch(this.index) {
			case 0: return ((SoundPagingDataSource)target).networkStateLive;
			case 1: return ((SoundPagingDataSource)target).initialState;
		}
		throw null;
	}
	
	public SoundPagingFieldSelector(int index) {
		this.index = index;
	}
}
