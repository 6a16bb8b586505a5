package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class TimberLogger implements q.p0.a.b {
    @Override
    public void a(String message) {
        // A null message throws before it is forwarded.
        Intrinsics.checkNotNullParameter(message, "message");
        u.a.a.a(message);
    }
}
