// Stand-in for the app's own server (stubs/server). The app's HTTP API (BaseApp.baseUrl: Retrofit services and
// HttpUtils.post, envelope {"status":0,"error":"","data":...}), its config and host files, the image and H5
// bases and, on a second port, its websocket ({type, action, data} frames), all on 127.0.0.1 with the state in
// memory. Runs on its own (main: [httpPort] [socketPort], 0 = any free port) or inside tests and the start
// command (StubServer.start() / StubServer.stop()).
package com.fenrivel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** A set of endpoints (and socket actions) added to a server: one per area of the app. */
    public interface Module {
        void install(StubServer server);
    }

    /** Every area module; an area adds its own here. */
    private static Module[] modules() {
        return new Module[]{new ConfigApi(), new AccountApi(), new RiskApi(), new HomeApi(), new RankApi(), new EventApi(), new MessageApi(), new AudioBookApi(), new SystemApi(), new HallApi(), new GiftApi(), new MoneyApi(), new TribeApi(), new GameApi(), new FeedApi(), new ProfileApi(), new OssApi()};
    }

    private static StubServer running;

    /** Starts the shared server on any free ports (once) and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int httpPort) {
        if (running == null) {
            StubServer s = new StubServer();
            s.log = Boolean.getBoolean("stub.log");
            try {
                s.open(httpPort, 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start", e);
            }
            running = s;
        }
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The shared server started by {@link #start()}, or null. */
    public static synchronized StubServer running() {
        return running;
    }

    private final State state = new State();
    private final Routes routes = new Routes();
    private final SocketHub socket = new SocketHub(this);
    private HttpServer http;
    /** Plain HTTP beside a TLS server, for the OSS SDK, which refuses an https endpoint written as an IP. */
    private HttpServer plain;
    private ExecutorService pool;
    private String baseUrl;
    volatile boolean log;

    public StubServer() {
        for (Module m : modules()) m.install(this);
    }

    public State state() {
        return state;
    }

    public Routes routes() {
        return routes;
    }

    public SocketHub socket() {
        return socket;
    }

    /** "http://127.0.0.1:port/": the API base (BaseApp.baseUrl, CommConfig.BASE_URL). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The OSS endpoint (CommConfig.OSS_ENDPOINT): the same server, over plain HTTP. */
    public String ossUrl() {
        return "http://127.0.0.1:" + plain.getAddress().getPort() + "/";
    }

    /** Files stored in the state under "img/" (BaseApp.imageBaseUrl, KEY_IMAGE_BASE, CommConfig.BASE_RESOURCE_URL). */
    public String imageBaseUrl() {
        return baseUrl + "img/";
    }

    /** Files stored in the state under "h5/" (KEY_H5_BASE, CommConfig.BASE_H5_URL). */
    public String h5BaseUrl() {
        return baseUrl + "h5/";
    }

    /** "ws://127.0.0.1:port/ws" (KEY_SOCKET_BASE, CommConfig.SOCKET_BASE_URL); the app appends "?access_token=...". */
    public String socketUrl() {
        return (baseUrl.startsWith("https") ? "wss" : "ws") + "://127.0.0.1:" + socket.boundPort() + "/ws";
    }

    /**
     * The TLS context of the key store named by the system property stub.tls.keystore (PKCS12,
     * password stub.tls.password or "changeit"), or null to serve plain HTTP and WS.
     */
    static SSLContext tls() throws IOException {
        String file = System.getProperty("stub.tls.keystore");
        if (file == null || file.isEmpty()) return null;
        char[] password = System.getProperty("stub.tls.password", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(file)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("stub server key store " + file, e);
        }
    }

    public void open(int httpPort, int socketPort) throws IOException {
        SSLContext tls = tls();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort);
        if (tls != null) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            http = https;
        } else {
            http = HttpServer.create(address, 0);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = (tls != null ? "https" : "http") + "://127.0.0.1:" + http.getAddress().getPort() + "/";
        plain = tls == null ? http : HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        if (plain != http) {
            plain.setExecutor(pool);
            plain.createContext("/", this::handle);
            plain.start();
        }
        socket.open(socketPort, tls);
    }

    public void close() {
        socket.close();
        if (plain != null && plain != http) plain.stop(0);
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        String path = "";
        try {
            path = Routes.normalize(URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> headers = new HashMap<>();
            Headers h = ex.getRequestHeaders();
            for (Map.Entry<String, List<String>> e : h.entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject body = new JsonObject();
            for (Map.Entry<String, String> e : query.entrySet()) body.addProperty(e.getKey(), e.getValue());
            String type = headers.getOrDefault("content-type", "");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && !OssApi.signed(headers.get("authorization"))) {
                JsonElement parsed = JsonParser.parseString(text);
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) body.add(e.getKey(), e.getValue());
            } else if (type.contains("x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : parseForm(text).entrySet()) body.addProperty(e.getKey(), e.getValue());
            }
            // An object request the OSS SDK signed names bucket/key as its path: OssApi answers it.
            if (OssApi.signed(headers.get("authorization"))) path = OssApi.OBJECTS + path;
            Call call = new Call(ex.getRequestMethod(), path, headers, query, body, raw, this);
            Routes.Handler handler = routes.find(path);
            if (handler == null) {
                send(ex, 404, envelope(ApiError.NO_SUCH_ENDPOINT, "No such endpoint: " + path, null), path);
                return;
            }
            Object result;
            try {
                result = handler.handle(call);
            } catch (ApiError e) {
                send(ex, 200, envelope(e.status, e.getMessage(), e.data), path);
                return;
            }
            if (result instanceof Reply) {
                Reply r = (Reply) result;
                for (Map.Entry<String, String> e : r.headers.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
                write(ex, r.httpStatus, r.contentType, r.body);
                if (log) System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> HTTP " + r.httpStatus);
            } else {
                send(ex, 200, envelope(0, "", result == null ? new JsonObject() : Json.tree(result)), path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, envelope(500, String.valueOf(t), null), path);
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    /** The app's response envelope (com.androidnetworking.retrofit.response.Response). */
    static JsonObject envelope(int status, String error, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error == null ? "" : error);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private void send(HttpExchange ex, int httpStatus, JsonObject envelope, String path) throws IOException {
        if (log) {
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> " + envelope.get("status")
                    + (envelope.get("status").getAsInt() == 0 ? "" : " " + envelope.get("error").getAsString()));
        }
        write(ex, httpStatus, "application/json;charset=utf-8", Json.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int httpStatus, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(httpStatus, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** java ... com.fenrivel.stub.server.StubServer [httpPort] [socketPort]  (0 or nothing = any free port) */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer s = new StubServer();
        s.log = true;
        s.open(httpPort, socketPort);
        System.out.println("API     " + s.baseUrl());
        System.out.println("image   " + s.imageBaseUrl());
        System.out.println("H5      " + s.h5BaseUrl());
        System.out.println("socket  " + s.socketUrl());
        System.out.println("hosts   " + s.baseUrl() + "conf/pro-host.json");
        System.out.println("codes   " + s.baseUrl() + "_stub/code?account=<966-501234567 or a@b.c>");
        System.out.println("users   " + s.baseUrl() + "_stub/users");
        new CountDownLatch(1).await();
    }
}
