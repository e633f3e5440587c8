// Stand-in for the app's backend and its servers, which can't be had: one plain HTTP server on
// 127.0.0.1 that keeps its state in memory and answers the endpoints that the app calls.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One endpoint: answers a request from its parameters and the server's state. */
    public interface Endpoint {
        Object answer(Request request) throws ApiError;
    }

    /** A refused request: answered with this code and message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a client sent: its path, query and form or JSON fields, and headers. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String path, Map<String, String> params, Map<String, String> headers, byte[] body) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public String require(String name) throws ApiError {
            return require(name, null);
        }

        /** A missing field answers "LABEL不能为空" (LABEL: the field as the app names it to a user), or 缺少参数 without a label. */
        public String require(String name, String label) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new ApiError(1, label == null ? "缺少参数" : label + "不能为空");
            return value;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The path's last segment: what a "/a/b/*" endpoint takes from "/a/b/x". */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** An answer sent as it stands, without the {code, msg, data} envelope (the app's login calls read a bare token). */
    public static class Bare extends LinkedHashMap<String, Object> {
    }

    private static BackendServer running;

    /** Shared state of all endpoints: named tables of records. */
    public final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Paths of outside services whose answer is their data alone, without code and msg. */
    public final Set<String> plain = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    /** This server's address as the app calls it (the setting live.backend), for the pages and files it serves. */
    static String here() {
        return "http://" + System.getProperty("live.backend", "127.0.0.1:18780");
    }

    /** A placeholder file of the file storage, kept in stubs/backend/files (name: its path there). */
    static byte[] file(String name) throws ApiError {
        File file = new File("stubs/backend/files", name);
        if (!file.isFile()) throw new ApiError(404, "no such file");
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Whether the user is a woman. A user keeps one gender, under "gender" in the code that sign-up and the profile send
     * ("1" a woman, "0" a man); each answer gives it under the name and in the code that the app's entity for it reads.
     */
    static boolean female(Map<?, ?> user) {
        return user != null && "1".equals(String.valueOf(user.get("gender")));
    }

    /** Starts the server on 127.0.0.1 at the port of the setting live.backend, once per process. */
    public static synchronized BackendServer start() throws IOException {
        if (running != null) return running;
        String hostPort = System.getProperty("live.backend", "127.0.0.1:18780");
        int port = Integer.parseInt(hostPort.substring(hostPort.lastIndexOf(':') + 1));
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        backend.registerAll();
        running = backend;
        return backend;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    /** Registers each group of endpoints. */
    private void registerAll() {
        CoreEndpoints.register(this);
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        WechatEndpoints.register(this);
        QqEndpoints.register(this);
        DouyinEndpoints.register(this);
        ImEndpoints.register(this);
        MineEndpoints.register(this);
        CommunityEndpoints.register(this);
        LiveEndpoints.register(this);
        RoomEndpoints.register(this);
        LuckyEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint of that path, for another group that adds to what it does. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public Map<String, Object> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** Fills the tables with the rows of each JSON file in the folder: {"table": {"key": row, ...}, ...}. */
    public void seed(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no seed folder: " + folder);
        for (File file : files) {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String name : seed.keySet()) table(name).putAll(seed.getJSONObject(name));
        }
    }

    /**
     * How many calls are being answered, and when the last answer went out: a test waits for the app's calls to come back.
     * The IM and call stand-ins' polls (each second, each half second, and on in earlier tests' apps) are not counted:
     * with them the backend was never quiet for long, and a test's wait ran the phone's clock on for seconds.
     */
    public final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    public volatile long lastAnswer;

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("/poll")) {
            serve(exchange);
            return;
        }
        busy.incrementAndGet();
        try {
            serve(exchange);
        } finally {
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && body.length > 0 && body[0] == '{') {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
        } else if (type == null || type.contains("form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Endpoint endpoint = endpoints.get(path);
        // "/a/b/*" answers "/a/b/x" and "/a/b/x/y": the endpoint reads the rest from the path
        for (String p = path; endpoint == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            endpoint = endpoints.get(p + "/*");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            answer.put("code", 1);
            answer.put("msg", "no such endpoint: " + path);
        } else {
            try {
                Object data = endpoint.answer(new Request(path, params, headers, body));
                if (data instanceof Bare) answer = (Bare) data;
                else answer.put("code", 0);
                answer.putIfAbsent("msg", "操作成功");
                if (answer != data) answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer.put("code", 1);
                answer.put("msg", String.valueOf(e));
            }
        }
        Object sent = plain.contains(path) && answer.containsKey("data") || answer.get("data") instanceof byte[] ? answer.get("data") : answer;
        // a file (bytes) goes as it stands
        byte[] out = sent instanceof byte[] ? (byte[]) sent : (sent instanceof String ? (String) sent : JSON.toJSONString(sent, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", sent instanceof String && ((String) sent).startsWith("<html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
