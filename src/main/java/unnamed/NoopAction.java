/*
 * No-argument callback that returns Unit for index 0 or 1 and throws NullPointerException for any
 * other index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
	/**
	 * Shared instances. Both indexes just return Unit.INSTANCE with no other effect.
	 */
	public static final NoopAction FIRST = new NoopAction(0);
	public static final NoopAction SECOND = new NoopAction(1);
	
	public final int index;
	
	@Override
	public final Unit invoke() {
		switch(this.index) {
			case 0: return Unit.INSTANCE;
			case 1: return Unit.INSTANCE;
		}
		throw null;
	}
	
	/**
	 * The index is not validated here; an invalid value fails only when invoke runs.
	 */
	public NoopAction(int index) {
		super(0);
		this.index = index;
	}
}
