// Stand-in for the app's own server (stubs/server): the registry that maps each request path the app
// calls to the code that answers it. Area modules add their endpoints here (see StubServer.MODULES).
package com.fenrivel.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Routes {

    /** Answers one request. The returned value becomes the envelope's "data"; a {@link Reply} is sent as it is. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    /**
     * Registers a path as the app writes it in its Retrofit services ("v3/login", "/user/v1/updatedevice"):
     * a leading slash makes no difference, any HTTP method is accepted.
     */
    public synchronized Routes add(String path, Handler handler) {
        exact.put(normalize(path), handler);
        return this;
    }

    /** Registers every path below a folder ("img/"), e.g. for files served from the image or H5 base. */
    public synchronized Routes addPrefix(String folder, Handler handler) {
        prefixes.put(normalize(folder), handler);
        return this;
    }

    synchronized Handler find(String path) {
        Handler handler = exact.get(path);
        if (handler != null) return handler;
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if (path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    /** "/user//v1/x" and "user/v1/x" name the same endpoint. */
    static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }
}
