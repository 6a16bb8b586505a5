// Stand-in for kotlin.jvm.functions.Function3 (shrunk name): b(p1, p2, p3) is invoke(p1, p2, p3).
package p.q.a;

import kotlin.jvm.functions.Function3;

public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R b(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return b(p1, p2, p3);
    }
}
