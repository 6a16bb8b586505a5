// Stand-in for kotlin.jvm.functions.Function0 (shrunk name): a() is invoke(). a() is declared with the
// erased return type, because some implementers override it as "Object a()" while implementing a<Unit>.
package p.q.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}
