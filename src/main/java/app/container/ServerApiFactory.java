package app.container;

import app.logging.TimberLogger;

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

import p.q.a.a;
import p.q.b.j;

import q.a0;
import q.d0;
import q.y;

import t.b0;
import t.c0;
import t.t_2;
import t.x;

/**
 * Builds the Retrofit implementation of {@link ServerApi}.
 */
public final class ServerApiFactory extends p.q.b.k implements a<ServerApi> {

    public static final ServerApiFactory INSTANCE = new ServerApiFactory();

    public ServerApiFactory() {
        super(0);
    }

    @Override
    public ServerApi a() {
        // If the base URL fails to parse, the exception is swallowed and baseUrl stays null, which
        // the check below rejects.
        j.f("https://www.soundboard.example", "$this$toHttpUrlOrNull");
        y baseUrl = null;
        try {
            j.f("https://www.soundboard.example", "$this$toHttpUrl");
            y.a urlBuilder = new y.a();
            urlBuilder.d(null, "https://www.soundboard.example");
            baseUrl = urlBuilder.a();
        } catch (IllegalArgumentException ignored) {}
        j.c(baseUrl);
        final q.p0.a loggingInterceptor = new q.p0.a(new TimberLogger());
        final q.p0.a.a_2 level = q.p0.a.a_2.BASIC;
        j.f(level, "<set-?>");
        loggingInterceptor.b = level;
        d0.a builder = new d0.a();
        j.f(loggingInterceptor, "interceptor");
        builder.c_3.add(loggingInterceptor);
        // java.net.CookieManager keeps cookies in memory only, so they are lost when the process
        // ends.
        a0 cookieJar = new a0(new CookieManager());
        j.f(cookieJar, "cookieJar");
        builder.j_2 = cookieJar;
        final d0 httpClient = new d0(builder);
        final x platform = x.c;
        final ArrayList converterFactories = new ArrayList<>();
        final ArrayList callAdapterFactories = new ArrayList<>();
        List<String> pathSegments = baseUrl.g;
        // The last path segment must be empty, meaning the URL ends in '/', so that endpoint paths
        // resolve beneath it.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        final d.f.e.i gson = new d.f.e.i();
        converterFactories.add(new t.h0.a.a(gson));
        final Executor callbackExecutor = platform.a();
        final ArrayList callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
        final t.i executorFactory = new t.i(callbackExecutor);
        callAdapterFactories2.addAll(platform.a
                ? Arrays.asList(new t.e.a[]{t.g.a, executorFactory})
                : Collections.singletonList(executorFactory));
        // Capacity is the added converters, plus one built-in, plus one when the platform flag is
        // set. With one JSON converter and the flag set, that is 3.
        final ArrayList converterFactories2 = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter comes first, then the JSON converter, then the platform's. This
        // order decides which converter is tried first.
        converterFactories2.add(new t.c());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
        final c0 retrofit = new c0(httpClient, baseUrl, Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(callAdapterFactories2), callbackExecutor, false);
        // Only interfaces can be proxied, so a class here is rejected.
        if (!ServerApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque interfaces = new ArrayDeque<>(1);
        interfaces.add(ServerApi.class);
        // Walks ServerApi and every superinterface breadth first. A type parameter anywhere in
        // that hierarchy throws.
        while (!interfaces.isEmpty()) {
            Class cls = (Class)interfaces.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(cls.getName());
                if (cls != ServerApi.class) {
                    sb.append(" which is an interface of ");
                    sb.append(ServerApi.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(interfaces, cls.getInterfaces());
        }
        // With the validation flag set, every non-static method (and every non-default one on
        // platforms that flag default methods) is parsed now, so errors surface at creation rather
        // than on first call.
        if (retrofit.g) {
            x methodPlatform = x.c;
            for (Method method : ServerApi.class.getDeclaredMethods()) {
                if (!(methodPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every ServerApi call goes through this proxy, which hands the method to the retrofit
        // instance.
        final Object instance = Proxy.newProxyInstance(ServerApi.class.getClassLoader(), new Class[]{ServerApi.class},
                new b0(retrofit, ServerApi.class));
        j.d(instance, "Retrofit.Builder()\n     \u2026te(ServerApi::class.java)");
        return (ServerApi)instance;
    }
}
