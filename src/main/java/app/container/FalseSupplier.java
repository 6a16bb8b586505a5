package app.container;

import p.q.a.a;

public final class FalseSupplier implements n.u.y.c.b {
    public FalseSupplier(a block) {

    }

    @Override
    public final boolean a() {
        // Always reports false, whatever block was passed to the constructor.
        return false;
    }
}
