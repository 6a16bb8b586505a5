// Stand-in for kotlin.collections.EmptyList (shrunk name): f is EmptyList.INSTANCE.
package p.m;

import java.util.List;

import kotlin.collections.EmptyList;

public final class h {
    @SuppressWarnings("rawtypes")
    public static final List f = EmptyList.INSTANCE;

    private h() {
    }
}
