/*
 * Creates the server API client: an OkHttp client with request logging and an in-memory cookie
 * jar, wrapped by Retrofit with a Gson JSON converter. As a zero-argument Kotlin function object
 * it can be handed to a lazy initializer, as ServerApiProvider does, so the client is built only
 * when first needed.
 */
package app.container;

import app.logging.TimberLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.evbeto.pranksounds.api.ServerApi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

/**
 * Builds the Retrofit implementation of {@link ServerApi}.
 */
public final class ServerApiFactory extends Lambda<ServerApi> implements Function0<ServerApi> {

    /**
     * Single shared instance that holds no state. Each invoke builds a separate Retrofit instance,
     * OkHttp client and cookie store.
     */
    public static final ServerApiFactory INSTANCE = new ServerApiFactory();

    public ServerApiFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public ServerApi invoke() {
        // The pranksounds.backend system property overrides the base URL. BASIC logging writes
        // only request and response lines through TimberLogger. Cookies live only as long as this
        // client.
        final Object instance = new Retrofit.Builder()
                .baseUrl(System.getProperty("pranksounds.backend", "https://www.soundboard.example"))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor(new TimberLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
                        .cookieJar(new JavaNetCookieJar(new CookieManager()))
                        .build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ServerApi.class);
        // Throws if Retrofit returned null, before the cast.
        Intrinsics.checkNotNullExpressionValue(instance, "Retrofit.Builder()\n     \u2026te(ServerApi::class.java)");
        return (ServerApi)instance;
    }
}
