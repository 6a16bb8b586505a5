/*
 * Holds the app's networking objects: a shared thread pool and a lazily created ServerApi. It
 * builds an AudioRepository from them on request. Both getters use the same ServerApi instance,
 * which is created on first use.
 */
package app.container;

import android.app.Application;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.audio.paging.AudioRepository;

import com.evbeto.pranksounds.api.ServerApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public class ServerApiProvider implements AppContainer {

    /**
     * Five threads, shared by every repository this provider returns.
     */
    public final ExecutorService executor;
    /**
     * A Kotlin Lazy in its default synchronized mode, so ServerApiFactory runs at most once, even
     * if several threads ask first at the same time.
     */
    public final Lazy            serverApi;

    @Override
    public AudioRepository getRepository() {
        final ServerApi serverApi = (ServerApi)this.serverApi.getValue();
        final ExecutorService networkExecutor = this.executor;
        Intrinsics.checkNotNullExpressionValue(networkExecutor, "NETWORK_IO");
        // Each call returns a new repository, but every one shares the same API instance and
        // executor.
        return new AudioRepository(serverApi, networkExecutor);
    }

    @Override
    public ServerApi getServerApi() {
        return (ServerApi)this.serverApi.getValue();
    }

    public ServerApiProvider(final Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.executor = Executors.newFixedThreadPool(5);
        this.serverApi = LazyKt.lazy(ServerApiFactory.INSTANCE);
    }
}
