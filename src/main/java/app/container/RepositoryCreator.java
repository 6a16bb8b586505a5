/*
 * Stateless creator for ApiHolder's SingletonHolder. Given a non-null Context it builds a new
 * ApiHolder, and the holder calls it at most once.
 */
package app.container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import android.content.Context;

public final class RepositoryCreator implements Function1<Context, ApiHolder> {
    public static final RepositoryCreator instance = new RepositoryCreator();

    @Override
    public ApiHolder invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "p1");
        return new ApiHolder(context, null);
    }
}
