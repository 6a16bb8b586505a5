// Stand-in for okhttp3.logging.HttpLoggingInterceptor (shrunk name), only as the holder of b, its Logger:
// a(message) is log(message).
package q.p0;

import okhttp3.logging.HttpLoggingInterceptor;

public final class a {
    private a() {
    }

    public interface b extends HttpLoggingInterceptor.Logger {
        void a(String message);

        @Override
        default void log(String message) {
            a(message);
        }
    }
}
