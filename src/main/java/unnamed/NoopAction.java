package unnamed;

import p.l_2;

public final class NoopAction extends p.q.b.k implements p.q.a.a<l_2> {
	/**
	 * Shared instances. Both indexes just return l_2.a with no other effect.
	 */
	public static final NoopAction FIRST = new NoopAction(0);
	public static final NoopAction SECOND = new NoopAction(1);
	
	public final int index;
	
	@Override
	public final l_2 a() {
		switch(this.index) {
			case 0: return l_2.a;
			case 1: return l_2.a;
		}
		throw null;
	}
	
	public NoopAction(int index) {
		super(0);
		this.index = index;
	}
}
