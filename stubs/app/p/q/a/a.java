// Stand-in for kotlin.jvm.functions.Function0 (shrunk name): a() is invoke().
package p.q.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
