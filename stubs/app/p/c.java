// Stand-in for kotlin.Lazy (shrunk name). Every value comes from a merged helper (n.i.b.d_2.q,
// d.f.b.c.a.c0), which wraps the real Lazy with of().
package p;

import kotlin.Lazy;

public interface c<T> extends Lazy<T> {
    static <T> c<T> of(Lazy<? extends T> lazy) {
        return new c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
