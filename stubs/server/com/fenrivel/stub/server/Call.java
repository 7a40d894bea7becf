// Stand-in for the app's own server (stubs/server): one request as the handlers see it, with its
// body (JSON, form or query parameters) and the caller's session.
package com.fenrivel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Call {
    public final String method;
    /** Path without the leading slash, e.g. "v3/login". */
    public final String path;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, String> query;
    /** The JSON body, with form fields and query parameters merged in (the body wins). */
    public final JsonObject body;
    /** The request body as sent (an OSS object's bytes). */
    public final byte[] raw;
    public final State state;
    public final StubServer server;

    Call(String method, String path, Map<String, String> headers, Map<String, String> query, JsonObject body,
         byte[] raw, StubServer server) {
        this.raw = raw;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = query;
        this.body = body;
        this.server = server;
        this.state = server.state();
    }

    public String str(String key) {
        String v = Json.str(body, key);
        return v == null || v.isEmpty() ? null : v;
    }

    public String require(String key) throws ApiError {
        String v = str(key);
        if (v == null) throw ApiError.missing(key);
        return v;
    }

    public int integer(String key, int def) {
        try {
            String v = str(key);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String key, boolean def) {
        String v = str(key);
        return v == null ? def : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public JsonElement element(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase(java.util.Locale.ROOT));
        return v == null || v.isEmpty() ? null : v;
    }

    /**
     * The token the request carries: the "session" header that HttpUtils.getRequestHeader sends, or a
     * "token" / "access-token" / "Authorization: Bearer" header, or an access_token query parameter.
     */
    public String token() {
        for (String h : new String[]{"session", "token", "access-token", "access_token"}) {
            String v = header(h);
            if (v != null) return v;
        }
        String auth = header("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        String q = query.get("access_token");
        return q == null || q.isEmpty() ? null : q;
    }

    /** The caller's live session, or null. */
    public State.Session session() {
        return state.session(token());
    }

    /** The caller's session; refuses the request when the token is missing, unknown, revoked or expired. */
    public State.Session requireSession() throws ApiError {
        State.Session s = session();
        if (s == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "Your login has expired, please log in again");
        return s;
    }

    /** The logged-in caller; a banned one is refused with the ban's code. */
    public State.User user() throws ApiError {
        State.Session s = requireSession();
        State.User u = state.user(s.uid);
        if (u == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "Your login has expired, please log in again");
        refuseBanned(u);
        return u;
    }

    /**
     * Refuses a banned user with 1025 (for good) or 1026 (until expires_time), the data carrying uid and
     * expires_time as BaseLoginResponseData reads them (BaseVMRepository.executeResponse opens the ban screen).
     */
    public static void refuseBanned(State.User u) throws ApiError {
        if (!u.isBanned()) return;
        if (u.bannedUntil == -1) {
            throw new ApiError(ApiError.BANNED_FOREVER, "This account has been banned",
                    Json.obj("uid", u.uid, "expires_time", "-1"));
        }
        throw new ApiError(ApiError.BANNED_TEMPORARY, "This account has been banned for a while",
                Json.obj("uid", u.uid, "expires_time", String.valueOf(u.bannedUntil)));
    }
}
