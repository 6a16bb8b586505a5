package app.container;

import kotlin.jvm.functions.Function0;


public final class FalseSupplier implements n.u.y.c.b {
    public FalseSupplier(Function0 block) {

    }

    @Override
    public final boolean a() {
        // Always reports false, whatever block was passed to the constructor.
        Boolean result = Boolean.FALSE;
        return result;
    }
}
