// Stand-in for the app's own server (stubs/server): its websocket. JSON text frames {type, action, data}
// (SocketModel) both ways: the app connects to KEY_SOCKET_BASE + "?access_token=<token>&device_id=..&timestamp=..
// &signature=.." (ConfigManager.getSocketUrl), WebSocketManager then sends {"type":"user","action":"auth"} and
// {"type":"user","action":"logout"}; what the server pushes is read by SocketDataHelper.onSocketMessage.
// Area modules add actions with on(type, action, ...) and push with push(uid, type, action, data).
package com.fenrivel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SocketHub {

    /** Answers one client frame; data is the frame's "data" (may be null). */
    public interface Action {
        void handle(Conn conn, JsonElement data);
    }

    /** One connected app. uid is set once the connection carries a live token (URL or "auth" frame). */
    public static final class Conn {
        final WebSocket ws;
        volatile String uid;
        volatile String token;

        Conn(WebSocket ws) {
            this.ws = ws;
        }

        public String uid() {
            return uid;
        }

        public void send(String type, String action, Object data) {
            if (ws.isOpen()) ws.send(Json.GSON.toJson(frame(type, action, data)));
        }
    }

    private final StubServer owner;
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private final Map<WebSocket, Conn> conns = new ConcurrentHashMap<>();
    /** Sessions already asked to report their device. */
    private final Set<String> deviceAsked = ConcurrentHashMap.newKeySet();
    private Server server;

    SocketHub(StubServer owner) {
        this.owner = owner;
        on("user", "auth", this::auth);
        on("user", "logout", (conn, data) -> unbind(conn));
    }

    public void on(String type, String action, Action handler) {
        actions.put(type + "/" + action, handler);
    }

    /** Sends a frame to every connection of a user; returns how many got it. */
    public int push(String uid, String type, String action, Object data) {
        int n = 0;
        for (Conn c : conns.values()) {
            if (uid != null && uid.equals(c.uid)) {
                c.send(type, action, data);
                n++;
            }
        }
        return n;
    }

    /** Sends a frame to every connection, logged in or not. */
    public int broadcast(String type, String action, Object data) {
        for (Conn c : conns.values()) c.send(type, action, data);
        return conns.size();
    }

    public List<Conn> connections() {
        return new ArrayList<>(conns.values());
    }

    /** Ends the socket side of a session (HTTP logout, password reset): its connections stop receiving the user's pushes. */
    void dropSession(String token) {
        for (Conn c : conns.values()) if (token.equals(c.token)) unbind(c);
    }

    static JsonObject frame(String type, String action, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("action", action);
        if (data != null) o.add("data", Json.tree(data));
        return o;
    }

    // ---- rules ----

    /**
     * {"type":"user","action":"auth","data":{"access_token","uid"}}: a live token of that uid binds the
     * connection to the user; any other is told to log out (SocketDataHelper "force_logout" acts only when
     * the uid is the app's own user).
     */
    private void auth(Conn conn, JsonElement data) {
        JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        String token = Json.str(d, "access_token");
        String uid = Json.str(d, "uid");
        State.Session s = owner.state().session(token);
        if (s != null && (uid == null || uid.isEmpty() || uid.equals(s.uid))) {
            bind(conn, s);
        } else {
            unbind(conn);
            conn.send("user", "force_logout", Json.obj("uid", uid == null ? "" : uid));
        }
    }

    private void bind(Conn conn, State.Session s) {
        conn.uid = s.uid;
        conn.token = s.token;
        // A session that has not told the server its device yet is asked for it once
        // (SocketDataHelper "report"/"report_device_info" -> POST /user/v1/updatedevice).
        if (s.deviceInfo == null && deviceAsked.add(s.token)) {
            conn.send("report", "report_device_info", Json.obj("uid", s.uid));
        }
    }

    private void unbind(Conn conn) {
        conn.uid = null;
        conn.token = null;
    }

    private void onText(Conn conn, String text) {
        JsonObject frame;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            frame = e.getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        Action a = actions.get(Json.str(frame, "type") + "/" + Json.str(frame, "action"));
        if (a != null) {
            JsonElement data = frame.get("data");
            a.handle(conn, data == null || data.isJsonNull() ? null : data);
        }
    }

    private void onOpen(Conn conn, String resource) {
        String query = URI.create("http://h" + (resource.startsWith("/") ? resource : "/" + resource)).getRawQuery();
        State.Session s = owner.state().session(StubServer.parseForm(query).get("access_token"));
        if (s != null) bind(conn, s);
    }

    // ---- transport ----

    void open(int port, javax.net.ssl.SSLContext tls) throws IOException {
        CountDownLatch started = new CountDownLatch(1);
        Server s = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), started);
        if (tls != null) s.setWebSocketFactory(new org.java_websocket.server.DefaultSSLWebSocketServerFactory(tls));
        s.setReuseAddr(true);
        s.setDaemon(true);
        s.start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || s.failure != null) {
                throw new IOException("websocket did not start", s.failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        server = s;
    }

    int boundPort() {
        return server == null ? 0 : server.getPort();
    }

    void close() {
        if (server != null) {
            try {
                server.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
        }
    }

    private final class Server extends WebSocketServer {
        private final CountDownLatch started;
        volatile Exception failure;

        Server(InetSocketAddress address, CountDownLatch started) {
            super(address);
            this.started = started;
        }

        @Override
        public void onOpen(WebSocket ws, ClientHandshake handshake) {
            Conn c = new Conn(ws);
            conns.put(ws, c);
            SocketHub.this.onOpen(c, handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket ws, int code, String reason, boolean remote) {
            conns.remove(ws);
        }

        @Override
        public void onMessage(WebSocket ws, String message) {
            Conn c = conns.get(ws);
            if (c != null) onText(c, message);
        }

        @Override
        public void onError(WebSocket ws, Exception ex) {
            if (ws == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
