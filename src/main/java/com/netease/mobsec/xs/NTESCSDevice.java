/*
 * Keeps one shared device object that initV2 configures with an app id, secret and NTESCSConfig,
 * then serves tokens through a callback or synchronously off the main thread. initV2 saves its
 * parameters in static fields that a() reads for every fresh request, and sets the flag k that
 * both getToken methods require. A successful token is cached in c with its time in d and reused
 * while a(String) finds it younger than e minutes.
 */
package com.netease.mobsec.xs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;
import com.netease.mobsec.xs.poly.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTESCSDevice {
    public o l;
    public volatile boolean k = false;
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final ExecutorService b_3 = Executors.newSingleThreadExecutor();

    /**
     * Cached token, the time it was stored in milliseconds, and the cache length in minutes;
     * volatile because they are written and read on different threads.
     */
    public static volatile String c = null;
    public static volatile long d = 0L;
    public static volatile int e = 0;

    public static String f_2 = "";
    public static String g = "";
    public static boolean h = true;
    public static boolean i = false;
    public static boolean j = false;

    public static class b {
        public static final NTESCSDevice a = new NTESCSDevice();
    }

    public static NTESCSDevice get() {
        return b.a;
    }

    // 缓存的 token 在缓存时间（分钟）内仍可直接使用
    public final boolean a(String token) {
        int minutes = e;
        // Caching is off unless e is 1 to 59, and tokens shorter than 20 chars are never reused.
        if (minutes <= 0 || minutes > 59) return false;
        if (TextUtils.isEmpty(token) || token.length() < 20) return false;
        long now = System.currentTimeMillis();
        // Example: e = 5 and d = 1,000,000 ms; at now = 1,200,000 the left side is 900,000 <
        // 1,000,000 so the token is reused, at now = 1,400,000 it is 1,100,000 and a fresh token
        // is needed.
        return (now - (long) minutes * 60 * 1000) < d;
    }

    public final Result a() {
        y.c();
        final String d = y.a();
        final String e = y.b();
        // Reads the app id, secret and three flags saved by initV2, so initV2 must have run first.
        return l.a(d, e, f_2, g, h, i, j);
    }

    public int initV2(Context context, String appId) {
        return initV2(context, appId, "", null);
    }

    public int initV2(Context context, String appId, String appSecret) {
        return initV2(context, appId, appSecret, null);
    }

    public int initV2(Context context, String appId, String appSecret, NTESCSConfig config) {
        synchronized (this) {
            if (context == null || TextUtils.isEmpty(appId)) {
                return 1007;
            }
            if (!f.o(context)) {
                return 1008;
            }
            if (f.a()) {
                return 1008;
            }
            // Once k is true, later calls return 200 and ignore the new arguments and config.
            if (this.k) return 200;
            if (config == null) {
                config = new NTESCSConfig();
            }
            String urlString = config.getUrl();
            // A caller-given URL must pass f.a or init fails with 1009; without one, a built-in
            // URL is chosen by the overseas setting.
            if (!TextUtils.isEmpty(urlString)) {
                if (!f.a(urlString)) {
                    return 1009;
                }
            } else {
                if (config.isOverseas()) {
                    urlString = ab753a(new char[]{}, "");
                } else {
                    urlString = ab753a(new char[]{}, "");
                }
            }
            try {
                String _url = ab753a(new char[]{}, "");
                v deviceReporter = new v(new x(), new p());
                deviceReporter.a(context, _url, null, null);
            } catch (Exception ignored) {
                // A reporter failure ends init with 1010 before any static parameter is stored.
                return 1010;
            }
            try {
                y.a(context);
                // 查看是否需要采集DevInfo内容
                boolean _devInfoEnabled = config.isDevInfo();
                // 获得是否是海外模式
                boolean _overseasMode = config.isOverseas();
                // 获得是否要采集wifi信息
                boolean _wifiInfoEnabled = config.getCollectWifiInfo();
                // 存储来自init()的成员数据以供token获取使用
                NTESCSDevice.f_2 = appId;
                NTESCSDevice.g = appSecret;
                NTESCSDevice.h = _devInfoEnabled;
                NTESCSDevice.i = _overseasMode;
                NTESCSDevice.j = _wifiInfoEnabled;
                // The static parameters are already written here, so they stay set even when this
                // check fails and k stays false.
                k = a_2.e6615a3e4d79(context, context.getAssets());
                l = new o(context.getApplicationContext(), urlString, config.getTimeout(), config.getNetClient());
                if (k) {
                    // Set only on success and clamped to 0 to 59; for example 120 becomes 59, and
                    // 0 or less becomes 0, which turns caching off.
                    e = config.getCacheTime();
                    if (e <= 0) {
                        e = 0;
                    } else if (e >= 59) {
                        e = 59;
                    }
                }
            } catch (Exception ignored) {

            }
            // Any exception above is swallowed, so the code is 200 only if k became true,
            // otherwise 1011.
            return (k ? 200 : 1011);
        }
    }

    // 用 key 解出内置的加密字符串
    public static String ab753a(char[] arr, String key) {
        final int keyLen = key.length();
        int i = 0;
        for (char c : arr) {
            if (c > 255) {
                arr[i] = (char) (((c ^ (key.charAt(i % keyLen) & 0xff)) & 0xffff));
            } else {
                int b = (c);
                b = (((b << 7) | (b >> 1)) & 0xff);
                b = (b + i) & 0xff;
                b = (b ^ i) & 0xff;
                b = (b + 130) & 0xff;
                b = ((b << 7) & 0xff) ^ ((b >> 1) & 0xff);
                b = (b - 126) & 0xff;
                b = ((b << 5) & 0xff) | ((b >> 3) & 0xff);
                b = (b ^ (key.charAt(i % keyLen) & 0xff)) & 0xff;
                arr[i] = (char) (b & 0xff);
            }
            i++;
        }
        return new String(arr);
    }

    public void getToken(final NECallback callback) {
        if (callback == null) {
            throw new NEDeviceErrorException(ab753a(new char[]{}, ""));
        }
        if (!k) {
            callback.onResult(Result.a(1003));
            return;
        }
        // 检查缓存
        String tokenStr = c;
        // The cache check runs on the calling thread and, on a hit, calls back at once without
        // leaving that thread.
        if (a(tokenStr)) {
            callback.onResult(new Result(200, tokenStr));
            return;
        }
        b_3.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = NTESCSDevice.this.a();
                NTESCSDevice.a.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache is written on the main thread before the callback runs, so the
                        // callback and later calls see the new token.
                        if (result.getCode() == 200) {
                            // 成功时存入缓存
                            NTESCSDevice.c = result.getToken();
                            NTESCSDevice.d = System.currentTimeMillis();
                        }
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    public final Result getToken() {
        int code;
        if (!k) {
            code = 1003;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            code = 1006;
        } else {
            String tokenStr = c;
            if (a(tokenStr)) {
                return new Result(200, tokenStr);
            }
            // Here the cache is updated on the calling thread rather than the main thread.
            Result result = a();
            if (result.getCode() == 200) {
                // 成功时存入缓存
                c = result.getToken();
                d = System.currentTimeMillis();
            }
            return result;
        }
        return Result.a(code);
    }

    @Deprecated
    public boolean init(Context context, String appId) {
        // The deprecated wrappers reduce the initV2 code to a boolean, so the reason for a failure
        // is lost.
        return initV2(context, appId, "", null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appId, String appSecret) {
        return initV2(context, appId, appSecret, null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appId, String appSecret, NTESCSConfig config) {
        return initV2(context, appId, appSecret, config) == 200;
    }
}
