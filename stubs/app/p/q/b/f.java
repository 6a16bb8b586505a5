// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (shrunk name); only ever passed as null.
package p.q.b;

public final class f {
    private f() {
    }
}
