// Stand-in for timber.log.Timber (shrunk name): a and b are two of its logging statics; which levels is not
// recoverable from the code (taken as d and i).
package u.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(String message) {
        Timber.i(message);
    }
}
