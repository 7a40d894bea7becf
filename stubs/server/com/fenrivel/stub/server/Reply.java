// Stand-in for the app's own server (stubs/server): an answer sent as it is, outside the
// {"status","error","data"} envelope (host file, ping, OSS STS, stored files, debug views).
package com.fenrivel.stub.server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public final int httpStatus;
    public final String contentType;
    public final byte[] body;
    /** Headers sent besides Content-Type (e.g. the ETag of a stored OSS object). */
    public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Reply json(int httpStatus, JsonElement json) {
        return new Reply(httpStatus, "application/json;charset=utf-8",
                Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(JsonElement json) {
        return json(200, json);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
