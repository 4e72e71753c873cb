// The stand-in backend: a small HTTP server on the loopback that serves the app's "SA105004" endpoints from an in-memory store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One dispatcher over (method, path pattern) routes; the handlers of each area live in the *Routes classes.
 * Query and JSON body are merged into one parameter object; a handler's result is sent as the whole body.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    interface Handler { Object handle(Req r); }

    private static class Route {
        final String method; final Pattern path; final Handler handler;
        Route(String method, String path, Handler handler) {
            this.method = method; this.path = Pattern.compile(path); this.handler = handler;
        }
    }

    /** A request: path groups, merged parameters (query + JSON object body) and the parsed body. */
    static class Req {
        long session; // the signed-in user the app's requests carry (header X-User-Id), 0 for other clients
        String method; String path; String[] g; JsonObject p = new JsonObject(); JsonElement body; String bodyText;

        String s(String k) { return Store.s(p, k); }
        int i(String k) { return Store.i(p, k); }
        long l(String k) { return Store.l(p, k); }
        int page() { return Math.max(1, i("page")); }
        int size() { int n = i("pageSize"); if (n <= 0) n = i("size"); return n <= 0 ? 10 : n; }
    }

    /** An error answered as a non-2xx status with {code,msg}. */
    static class Fail extends RuntimeException {
        final int status; final long code;
        Fail(int status, long code, String msg) { super(msg); this.status = status; this.code = code; }
        Fail(String msg) { this(400, 105004001L, msg); }
    }

    private StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        ArticleRoutes.register(this);
        LibraryRoutes.register(this);
        TaskRoutes.register(this);
        ClassRoutes.register(this);
    }

    /** Starts on a free loopback port with the seed read from stubs/server/seed.json. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer(Store.load());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The CPVDUser JSON of the seed's "teacher" or "student" (the first student). */
    public static String platformUserJson(String role) {
        return GSON.toJson(Store.load().platformUser(role));
    }

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) r.method = override.toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            String session = ex.getRequestHeaders().getFirst("X-User-Id");
            r.session = session == null ? 0 : Store.l(session);
            query(ex.getRequestURI().getRawQuery(), r.p);
            r.bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!r.bodyText.isBlank()) {
                try {
                    r.body = JsonParser.parseString(r.bodyText);
                } catch (RuntimeException e) {
                    query(r.bodyText, r.p);
                }
                if (r.body != null && r.body.isJsonObject()) {
                    for (String k : r.body.getAsJsonObject().keySet()) r.p.add(k, r.body.getAsJsonObject().get(k));
                }
            }
            out = dispatch(r);
        } catch (Fail f) {
            status = f.status;
            JsonObject e = new JsonObject();
            e.addProperty("code", f.code);
            e.addProperty("msg", f.getMessage());
            out = e.toString();
        } catch (RuntimeException e) {
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("msg", String.valueOf(e));
            out = err.toString();
        }
        if (System.getenv("STUBLOG") != null) System.err.println("STUB " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + out.substring(0, Math.min(300, out.length())));
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.g = new String[m.groupCount() + 1];
            for (int k = 0; k <= m.groupCount(); k++) r.g[k] = decode(m.group(k));
            Object res;
            synchronized (store) {
                res = route.handler.handle(r);
            }
            if (res == null) return "";
            if (res instanceof String) return (String) res;
            return GSON.toJson(res);
        }
        throw new Fail(pathKnown ? 405 : 404, 100000404L, "no route " + r.method + " " + r.path);
    }

    private static void query(String q, JsonObject into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.add(k, new JsonPrimitive(v));
        }
    }

    private static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Paged list {data,totalCount,totalPage} from the page/pageSize (or size) parameters. */
    static JsonObject page(Req r, List<JsonObject> all, String listKey) {
        JsonObject o = new JsonObject();
        int size = r.size(), from = (r.page() - 1) * size;
        JsonArray a = new JsonArray();
        for (int k = from; k < Math.min(all.size(), from + size); k++) a.add(all.get(k));
        o.add(listKey, a);
        o.addProperty("totalCount", all.size());
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        return o;
    }

    static JsonObject page(Req r, List<JsonObject> all) {
        return page(r, all, "data");
    }

    /** The "check" answer {body,msg}. */
    static JsonObject check(Object body, String msg) {
        JsonObject o = new JsonObject();
        o.add("body", GSON.toJsonTree(body));
        o.addProperty("msg", msg);
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
