/*
 * Provides one shared device object that is initialized once with a Context and then hands out
 * tokens. init runs the reporter v and the a_2 check under the object's lock and records success
 * in c; getToken does nothing useful until c is true, then works on one background thread and
 * posts the Result to the main thread.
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

public class NEDevice {
    public o d;
    /**
     * Volatile so a getToken call on any thread sees the value set by init.
     */
    public volatile boolean c = false;
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final ExecutorService b_3 = Executors.newSingleThreadExecutor();

    public NEDevice() {
    }

    public int init(Context context) {
        synchronized (this) {
            if (context == null) {
                return 1007;
            }
            // The same code 1008 covers both f.o(context) returning false and f.a() returning
            // true.
            if (!f.o(context)) {
                return 1008;
            }
            if (f.a()) {
                return 1008;
            }
            // A repeat call after success returns 200 without redoing any setup.
            if (c) {
                return 200;
            }

            try {
                String _url = a194ba(new char[]{}, "");
                v deviceReporter = new v(new x(), new p());
                deviceReporter.a(context, _url, null, null);
            } catch (Exception ignored) {
                // If the reporter throws, init stops with 1010 and c stays false.
                return 1010;
            }

            try {
                y.a(context);
                // Exceptions here are swallowed, so the result is 200 only if c was set true,
                // otherwise 1011.
                c = a_2.e6615a3e4d79(context, context.getAssets());

                d = new o(context.getApplicationContext(),
                        a194ba(new char[]{}, ""), 5000, null);
            } catch (Exception ignored) {

            }
            return (c ? 200 : 1011);
        }
    }

    // 用 key 解出内置的加密字符串
    public static String a194ba(char[] arr, String key) {
        // Rewrites arr in place: a char above 255 is XORed with the low byte of the key char at
        // index i mod keyLen, while any other char goes through byte-wide rotations, additions and
        // XORs that mix in its index before the same key XOR.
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
                b = (b + 149) & 0xff;
                b = ((b << 7) & 0xff) ^ ((b >> 1) & 0xff);
                b = (b - 107) & 0xff;
                b = ((b << 5) & 0xff) | ((b >> 3) & 0xff);
                b = (b ^ (key.charAt(i % keyLen) & 0xff)) & 0xff;
                arr[i] = (char) (b & 0xff);
            }


            i++;
        }
        return new String(arr);
    }

    public static NEDevice get() {
        return b.a;
    }

    public static class b {
        public static final NEDevice a = new NEDevice();
    }

    public void getToken(String token, NECallback callback) {
        getToken(token, "", callback);
    }

    public void getToken(final String token, final String extra, final NECallback callback) {
        if (callback == null) {
            throw new NEDeviceErrorException(a194ba(new char[]{}, ""));
        }
        if (!c) {
            callback.onResult(Result.a(1003));
            return;
        }
        // Tokens not exactly 32 chars are answered with 1007 on the caller's thread.
        if (TextUtils.isEmpty(token) || token.length() != 32) {
            callback.onResult(Result.a(1007));
            return;
        }
        // The single executor thread runs requests in submission order, and the callback always
        // runs on the main thread.
        b_3.execute(new Runnable() {
            @Override
            public void run() {
                y.c();
                final String d = y.a();
                final String e = y.b();
                // 兼容extra传null的情况
                final String _extra = TextUtils.isEmpty(extra) ? "" : extra;
                final Result result = NEDevice.this.d.a(d, e, token, _extra, true, false, false);
                NEDevice.a.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }
}
