// Stand-in for kotlin.collections.CollectionsKt (shrunk name): a(...) is arrayListOf(...).
package p.m;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class e {
    private e() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
