// Stand-in for kotlin.Unit (shrunk name), for the uses that never reach a real Unit slot: a is Unit.INSTANCE.
package p;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
