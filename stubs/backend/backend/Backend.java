// Stand-in for the app's backend (the /wakawaka/... server ServerApi calls), which can't be had.
// Own code on the JDK's HTTP server and Gson. Categories and sounds come from data.tsv beside this
// folder, files from files/; favourites, hearts and sessions live in memory. Binds 127.0.0.1 only.
// The data folder is "stubs/backend" (relative to the working directory) unless the system property
// "pranksounds.backend.dir" names another.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class Backend {

    static final int NEW_USER_HEARTS = 3;
    static final String COOKIE = "SID";
    static final String TOKEN_PREFIX = "standin-token:";

    static final class Category {
        long id;
        String title;
        transient String image;
    }

    static final class Sound {
        long id;
        transient long categoryId;
        String title;
        List<String> colors;
        String file;
    }

    static final class User {
        int hearts = NEW_USER_HEARTS;
        final List<Long> favorites = new ArrayList<>(); // newest first
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dir;
    private final List<Category> categories = new ArrayList<>();
    private final Map<Long, Sound> sounds = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>(); // session id -> uid
    private HttpServer server;

    private Backend(Path dir) throws IOException {
        this.dir = dir;
        for (String line : Files.readAllLines(dir.resolve("data.tsv"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            if (f[0].equals("category")) {
                Category c = new Category();
                c.id = Long.parseLong(f[1]);
                c.title = f[2];
                c.image = f[3];
                categories.add(c);
            } else {
                Sound s = new Sound();
                s.id = Long.parseLong(f[1]);
                s.categoryId = Long.parseLong(f[2]);
                s.title = f[3];
                s.colors = Arrays.asList(f[4].split(","));
                s.file = f[5];
                sounds.put(s.id, s);
            }
        }
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(Paths.get(System.getProperty("pranksounds.backend.dir", "stubs/backend")));
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/wakawaka/", b::api);
        b.server.createContext("/files/", b::file);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void file(HttpExchange ex) throws IOException {
        Path p = dir.resolve("files").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, p.toString().endsWith(".png") ? "image/png" : "audio/wav", Files.readAllBytes(p));
    }

    private synchronized void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/wakawaka/".length());
        Map<String, String> in = params(ex.getRequestURI().getRawQuery());
        try (InputStream body = ex.getRequestBody()) {
            in.putAll(params(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String sid = sessionId(ex);
        User user = sid == null ? null : users.get(sessions.get(sid));
        Map<String, Object> out = new LinkedHashMap<>();
        switch (name) {
            case "get-categories": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Category c : categories) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("title", c.title);
                    m.put("url", baseUrl() + c.image);
                    items.add(m);
                }
                out.put("items", items);
                break;
            }
            case "audio-list": {
                String c = in.get("c");
                String q = in.getOrDefault("q", "").toLowerCase();
                page(out, sounds.values().stream()
                        .filter(s -> c == null || s.categoryId == Long.parseLong(c))
                        .filter(s -> s.title.toLowerCase().contains(q))
                        .collect(Collectors.toList()), in);
                break;
            }
            case "verify-id-token": {
                String token = in.getOrDefault("idToken", "");
                boolean ok = token.startsWith(TOKEN_PREFIX) && token.length() > TOKEN_PREFIX.length();
                if (ok) {
                    String uid = token.substring(TOKEN_PREFIX.length());
                    users.computeIfAbsent(uid, k -> new User());
                    if (sid != null) sessions.remove(sid);
                    byte[] bytes = new byte[16];
                    random.nextBytes(bytes);
                    String newSid = new BigInteger(1, bytes).toString(16);
                    sessions.put(newSid, uid);
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newSid + "; Path=/; HttpOnly");
                }
                out.put("success", ok);
                out.put("exp", ok ? System.currentTimeMillis() / 1000 + 3600 : 0);
                break;
            }
            case "sign-out":
                if (sid != null) sessions.remove(sid);
                out.put("success", true);
                break;
            default:
                if (user == null) {
                    send(ex, 401, "application/json", "{\"success\":false}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (!userCall(name, in, user, out)) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
        }
        send(ex, 200, "application/json", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The calls that need a signed-in user; false for an unknown name. */
    private boolean userCall(String name, Map<String, String> in, User user, Map<String, Object> out) {
        switch (name) {
            case "get-favorites":
                page(out, user.favorites.stream().map(sounds::get).collect(Collectors.toList()), in);
                return true;
            case "get-favorites-ids":
                out.put("success", true);
                out.put("favoritesIds", user.favorites);
                return true;
            case "add-to-favorites": {
                Long id = Long.valueOf(in.get("idSound"));
                boolean spend = "1".equals(in.get("decrementHearts"));
                boolean ok = sounds.containsKey(id) && !(spend && user.hearts <= 0);
                if (ok) {
                    if (spend) user.hearts--;
                    user.favorites.remove(id);
                    user.favorites.add(0, id);
                }
                out.put("success", ok);
                return true;
            }
            case "remove-from-favorites":
                user.favorites.remove(Long.valueOf(in.get("idSound")));
                out.put("success", true);
                return true;
            case "num-hearts":
                out.put("numHearts", user.hearts);
                return true;
            case "self-defence-against-fresh-fruit":
                user.hearts += Integer.parseInt(in.get("fruits"));
                out.put("numHearts", user.hearts);
                return true;
            default:
                return false;
        }
    }

    /** Page key p is the 1-based position of the first item ("1" first); after/before are the neighbours' keys. */
    private static void page(Map<String, Object> out, List<Sound> all, Map<String, String> in) {
        int start = Integer.parseInt(in.getOrDefault("p", "1")) - 1;
        int limit = Integer.parseInt(in.getOrDefault("limit", "30"));
        int end = Math.min(all.size(), start + limit);
        out.put("items", start < end ? all.subList(start, end) : new ArrayList<>());
        out.put("after", end < all.size() ? String.valueOf(end + 1) : null);
        out.put("before", start > 0 ? String.valueOf(Math.max(0, start - limit) + 1) : null);
    }

    private static String sessionId(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
