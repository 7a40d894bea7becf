// Replaces Fast-Android-Networking's ANRequest (com.amitshekhar.android:android-networking 1.0.x,
// not served). Own implementation over OkHttp 4: the request is sent through
// AndroidNetworking.getClient(); getAsString hands the body of a 2xx answer to onResponse and
// anything else to onError (ANError with the HTTP status and the body as message, or code 0 when
// no answer came), on the main thread. GET (query parameters), POST (JSON text or an object as
// JSON), multipart upload (files and fields) and download to a file (with progress) are built here.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
    private RequestBody requestBody;
    private String downloadDir;
    private String downloadFileName;
    private DownloadProgressListener downloadProgressListener;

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
        if (requestBody != null) {
            builder.method(method, requestBody);
        } else if (!"GET".equals(method)) {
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

    /** Reports the bytes received while a download runs. */
    public ANRequest<T> setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
        return this;
    }

    /** Downloads into the builder's folder and file name; listener hears the end on the main thread. */
    public void startDownload(final DownloadListener listener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        final DownloadProgressListener progress = downloadProgressListener;
        AndroidNetworking.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                String detail = failed.isCanceled() ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR;
                MAIN.post(() -> {
                    if (listener != null) listener.onError(new ANError(0, detail, e.getMessage(), e));
                });
            }

            @Override
            public void onResponse(Call done, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        String text = responseBody != null ? responseBody.string() : "";
                        ANError error = new ANError(response.code(), ANError.RESPONSE_FROM_SERVER_ERROR, text, null);
                        MAIN.post(() -> {
                            if (listener != null) listener.onError(error);
                        });
                        return;
                    }
                    File dir = new File(downloadDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = responseBody.contentLength();
                    long read = 0;
                    try (InputStream in = responseBody.byteStream();
                         OutputStream out = new FileOutputStream(new File(dir, downloadFileName))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (progress != null) {
                                final long soFar = read;
                                MAIN.post(() -> progress.onProgress(soFar, total));
                            }
                        }
                    }
                    MAIN.post(() -> {
                        if (listener != null) listener.onDownloadComplete();
                    });
                } catch (IOException e) {
                    MAIN.post(() -> {
                        if (listener != null) listener.onError(new ANError(0, ANError.CONNECTION_ERROR, e.getMessage(), e));
                    });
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

        /** The object, written as JSON, becomes the body. */
        public PostRequestBuilder addApplicationJsonBody(Object object) {
            this.body = object != null ? new Gson().toJson(object) : null;
            if (contentType == null) {
                contentType = DEFAULT_CONTENT_TYPE;
            }
            return this;
        }

        public ANRequest<PostRequestBuilder> build() {
            return new ANRequest<>("POST", url, tag, priority, contentType, body);
        }
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        url.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
            }
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest<GetRequestBuilder> build() {
            return new ANRequest<>("GET", url.build().toString(), tag, priority, null, null);
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        /** Each file is sent as a part named by its key. */
        public MultiPartBuilder addMultipartFile(Map<String, File> files) {
            if (files != null) {
                for (Map.Entry<String, File> e : files.entrySet()) {
                    File f = e.getValue();
                    if (e.getKey() != null && f != null) {
                        parts.addFormDataPart(e.getKey(), f.getName(),
                                RequestBody.create(f, MediaType.parse("application/octet-stream")));
                    }
                }
            }
            return this;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        parts.addFormDataPart(e.getKey(), e.getValue());
                    }
                }
            }
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest<MultiPartBuilder> build() {
            ANRequest<MultiPartBuilder> request = new ANRequest<>("POST", url, tag, priority, null, null);
            // a form with no part at all can't be built; send an empty field then
            try {
                request.requestBody = parts.build();
            } catch (IllegalStateException empty) {
                request.requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("", "").build();
            }
            return request;
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest<DownloadBuilder> build() {
            ANRequest<DownloadBuilder> request = new ANRequest<>("GET", url, tag, priority, null, null);
            request.downloadDir = dirPath;
            request.downloadFileName = fileName;
            return request;
        }
    }
}
