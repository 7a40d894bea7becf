// Replaces Fast-Android-Networking's AndroidNetworking (com.amitshekhar.android:
// android-networking 1.0.x, not served). Own implementation over OkHttp 4: requests built here are
// sent with the OkHttpClient given to initialize (a default one before that).
package com.androidnetworking;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static volatile OkHttpClient client;
    private static volatile Context context;
    private static volatile BitmapFactory.Options bitmapDecodeOptions;

    private AndroidNetworking() {
    }

    public static void initialize(Context ctx, OkHttpClient okHttpClient) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        client = okHttpClient;
    }

    /** Options for decoding images that requests return. */
    public static void setBitmapDecodeOptions(BitmapFactory.Options options) {
        bitmapDecodeOptions = options;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** The client requests go through. */
    public static OkHttpClient getClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (AndroidNetworking.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
                c = client;
            }
        }
        return c;
    }
}
