/*
 * Wraps one HttpProxyCacheServer built from a Context. The static factory is a SingletonHolder
 * backed by RepositoryCreator, so the first getInstance(context) call builds the holder and later
 * calls return that same holder, ignoring the context they pass.
 */
package app.container;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.danikula.videocache.HttpProxyCacheServer;

public final class ApiHolder {
    public static final ApiHolderFactory factory = new ApiHolderFactory(null);
    public final HttpProxyCacheServer client;

    public ApiHolder(Context context, DefaultConstructorMarker marker) {
        this.client = new HttpProxyCacheServer(context);
    }

    public static final class ApiHolderFactory extends SingletonHolder<ApiHolder, Context> {

        public ApiHolderFactory(DefaultConstructorMarker marker) {
            super(RepositoryCreator.instance);
        }
    }
}
