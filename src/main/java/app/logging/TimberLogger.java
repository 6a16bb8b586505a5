/*
 * Routes each line from OkHttp's logging interceptor to Timber at debug level, after rejecting a
 * null message.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

public final class TimberLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.d(message);
    }
}
