// Stand-in for an R8-merged class of Kotlin statics (shrunk name): D0 Result.throwOnFailure, c0 lazy { }.
// (P, the app's dp-to-px helper merged in here, is Helpers.dpToPx.)
package d.f.b.c;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class a {
    private a() {
    }

    public static void D0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> p.c<T> c0(Function0<? extends T> initializer) {
        return p.c.of(LazyKt.lazy(initializer));
    }
}
