/*
 * Reads one state field of an AudioListingDataSource, picked by the index fixed at construction,
 * so one Function class can stand for two different field selectors.
 */
package unnamed;

import app.audio.paging.AudioListingDataSource;
import androidx.arch.core.util.Function;

public final class AudioListingFieldSelector<I, O> implements Function {
	/**
	 * Set once by the constructor; only 0 and 1 give a result.
	 */
	public final int index;
	
	@Override
	public final Object apply(Object target) {
		// 0 reads initialState and 1 reads networkState. Any other index throws
		// NullPointerException.
		switch(this.index) {
			case 0: return ((AudioListingDataSource)target).initialState;
			case 1: return ((AudioListingDataSource)target).networkState;
		}
		throw null;
	}
	
	public AudioListingFieldSelector(int index) {
		this.index = index;
	}
}
