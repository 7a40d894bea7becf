// Replaces Fast-Android-Networking's HttpLoggingInterceptor (com.amitshekhar.android:
// android-networking 1.0.x, not served). Own implementation: an OkHttp interceptor that writes
// each call to logcat (tag "OkHttp"): BASIC the request and answer lines, HEADERS also the headers,
// BODY also text bodies (up to MAX_BODY bytes).
package com.androidnetworking.interceptors;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";
    private static final long MAX_BODY = 64 * 1024;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null");
        }
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level lvl = level;
        Request request = chain.request();
        if (lvl == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = lvl == Level.HEADERS || lvl == Level.BODY;
        boolean bodies = lvl == Level.BODY;

        RequestBody requestBody = request.body();
        StringBuilder start = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (requestBody != null && !headers) {
            start.append(" (").append(requestBody.contentLength()).append("-byte body)");
        }
        Log.i(TAG, start.toString());
        if (headers) {
            logHeaders(request.headers());
            if (requestBody != null && requestBody.contentType() != null) {
                Log.i(TAG, "Content-Type: " + requestBody.contentType());
            }
            if (bodies && requestBody != null && !requestBody.isDuplex() && !requestBody.isOneShot()) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Log.i(TAG, buffer.readUtf8(Math.min(buffer.size(), MAX_BODY)));
            }
            Log.i(TAG, "--> END " + request.method());
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.i(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        String size = responseBody != null && responseBody.contentLength() != -1
                ? responseBody.contentLength() + "-byte" : "unknown-length";
        Log.i(TAG, "<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms" + (headers ? "" : ", " + size + " body") + ')');
        if (headers) {
            logHeaders(response.headers());
            if (bodies && responseBody != null) {
                Log.i(TAG, response.peekBody(MAX_BODY).string());
            }
            Log.i(TAG, "<-- END HTTP");
        }
        return response;
    }

    private static void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            Log.i(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }
}
