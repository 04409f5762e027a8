/*
 * Answers the app's HTTP requests from in-memory tables. serve takes the route key from the path
 * after /v1/, or after the first segment when there is none, and logs it in calls. It collects
 * query, form or multipart fields into a Req and runs the route under this object's lock, replying
 * with the result as JSON, with 404 for an unknown key, or with 500 on a runtime exception. The
 * constructor loads seed.json through reset before the other classes add their routes. Uploaded
 * files are kept in images under a name from nextId and served back under /images/, falling back
 * to seeded image resources. reset restores the tables, calls and the id counter.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the estate backend (the app's fixed hosts 203.0.113.10 / .1, ports 9007 and 8080).
 * A plain HTTP server on 127.0.0.1; the app reaches it through the JVM proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests arrive with their absolute URLs.
 * Data lives in memory, seeded from seed.json; each endpoint does the work its callers imply.
 * Routes are keyed by the path after "/v1/" (e.g. "pm/login.do"), whatever the prefix
 * (/ylin-hd/, /api/, /app/); "/images/NAME" serves uploaded files, then the seeded ones in stubs/backend/images.
 */
public class Backend {

    /** One request: query, form and multipart fields in params, uploaded files stored under files. */
    public static class Req {
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final Map<String, List<String>> files = new LinkedHashMap<String, List<String>>();

        Req(String method) {
            this.method = method;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public interface Route {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new HashMap<String, Route>();
    final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    /** Tables of rows (JSON objects), as seeded and as the app changes them. */
    public Map<String, List<Map<String, Object>>> db;
    /** Route keys of the requests received since the last reset, in order. */
    public final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private int nextId = 1000;

    public Backend() {
        reset();
        Users.register(this);
        Home.register(this);
        Neighbour.register(this);
        Activities.register(this);
        Door.register(this);
        Notices.register(this);
        Repairs.register(this);
        Flea.register(this);
        Housing.register(this);
        Bills.register(this);
        Settings.register(this);
        Leases.register(this);
    }

    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /** Reloads the seed data and forgets what the app added. */
    public synchronized void reset() {
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        images.clear();
        calls.clear();
        nextId = 1000;
    }

    public synchronized int nextId() {
        return nextId++;
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = db.get(name);
        if (t == null) {
            t = new ArrayList<Map<String, Object>>();
            db.put(name, t);
        }
        return t;
    }

    /** First row whose field equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(text(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose field equals value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(text(row.get(field)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** A number read from JSON as 3.0 shows as "3". */
    public static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? null : String.valueOf(v);
    }

    /** The rows from STARTINDX, at most PAGESIZE (default all) of them. */
    public static <T> List<T> page(List<T> rows, Req req) {
        int start = Math.min(req.getInt("STARTINDX", 0), rows.size());
        int size = req.getInt("PAGESIZE", rows.size());
        return new ArrayList<T>(rows.subList(start, Math.min(rows.size(), start + size)));
    }

    public static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    public static Map<String, Object> ok(String msg) {
        return reply("101", msg);
    }

    public static Map<String, Object> fail(String msg) {
        return reply("102", msg);
    }

    /** "101" with the rows as data, or "204" when a page past the first is empty. */
    public static Map<String, Object> list(List<?> rows, Req req) {
        if (rows.isEmpty() && req.getInt("STARTINDX", 0) > 0) {
            return reply("204", "没有更多数据");
        }
        Map<String, Object> r = ok("查询成功");
        r.put("data", rows);
        return r;
    }

    public String saveImage(String name, byte[] data) {
        String stored = nextId() + "_" + name;
        images.put(stored, data);
        return stored;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                byte[] data = images.get(name);
                InputStream seeded = name.isEmpty() ? null : Backend.class.getResourceAsStream(path);
                if (data == null && seeded != null) {
                    data = readAll(seeded);
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "image/jpeg");
                return;
            }
            int v1 = path.indexOf("/v1/");
            String key = v1 >= 0 ? path.substring(v1 + 4) : path.substring(path.indexOf('/', 1) + 1);
            calls.add(key);
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, ("no route " + key).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Req req = new Req(ex.getRequestMethod());
            parseForm(uri.getRawQuery(), req);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), req);
            }
            Object result;
            synchronized (this) {
                result = route.handle(req);
            }
            send(ex, 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Req req) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                req.params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                List<String> stored = req.files.get(name);
                if (stored == null) {
                    stored = new ArrayList<String>();
                    req.files.put(name, stored);
                }
                stored.add(saveImage(filename, content));
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Starts the stand-in: java stub.backend.Backend [port] (default 8090). */
    public static void main(String[] args) throws IOException {
        int port = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in on 127.0.0.1:" + port
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
