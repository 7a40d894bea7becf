// Replaces Fast-Android-Networking's ANRequest (com.amitshekhar.android:android-networking 1.0.x,
// not served). Own implementation over OkHttp 4: the request is sent through
// AndroidNetworking.getClient(); getAsString hands the body of a 2xx answer to onResponse and
// anything else to onError (ANError with the HTTP status and the body as message, or code 0 when
// no answer came), on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** T is the kind of builder that made the request. */
public class ANRequest<T> {
    private static final String DEFAULT_CONTENT_TYPE = "application/json; charset=utf-8";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Object tag;
    private final Priority priority;
    private final String contentType;
    private final String body;

    private ANRequest(String method, String url, Object tag, Priority priority, String contentType, String body) {
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.priority = priority;
        this.contentType = contentType;
        this.body = body;
    }

    /** Sends the request; the answer's body arrives as text. */
    public void getAsString(final StringRequestListener listener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        if (!"GET".equals(method)) {
            MediaType type = MediaType.parse(contentType != null ? contentType : DEFAULT_CONTENT_TYPE);
            builder.method(method, RequestBody.create(body != null ? body : "", type));
        }
        AndroidNetworking.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                String detail = failed.isCanceled() ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR;
                deliverError(listener, new ANError(0, detail, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call done, Response response) {
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliverError(listener, new ANError(0, ANError.CONNECTION_ERROR, e.getMessage(), e));
                    return;
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> {
                        if (listener != null) {
                            listener.onResponse(text);
                        }
                    });
                } else {
                    deliverError(listener, new ANError(response.code(), ANError.RESPONSE_FROM_SERVER_ERROR, text, null));
                }
            }
        });
    }

    private static void deliverError(StringRequestListener listener, ANError error) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private Object tag;
        private Priority priority = Priority.MEDIUM;
        private String contentType;
        private String body;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /** The JSON text becomes the body; null leaves the body empty. */
        public PostRequestBuilder addJSONObjectBody(JSONObject json) {
            this.body = json != null ? json.toString() : null;
            return this;
        }

        public ANRequest<PostRequestBuilder> build() {
            return new ANRequest<>("POST", url, tag, priority, contentType, body);
        }
    }
}
