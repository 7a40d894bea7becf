// Stand-in for the NetEase device-risk SDK's o (not served; obfuscated names kept as the decompiled
// NEDevice and NTESCSDevice call them, nothing decoded). a(...) answers the token request: no risk
// server is reached here, so the token is made on the device, as the SHA-256 (hex) of the device
// and app text from y and the app id, and returned with code 200.
package com.netease.mobsec.xs;

import android.content.Context;

import com.netease.mobsec.xs.network.Result;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class o {
    private final Context context;
    private final String url;
    private final int timeout;
    private final Object netClient;

    o(Context context, String url, int timeout, Object netClient) {
        this.context = context;
        this.url = url;
        this.timeout = timeout;
        this.netClient = netClient;
    }

    Result a(String device, String app, String appId, String extra, boolean devInfo, boolean overseas,
             boolean wifiInfo) {
        String text = device + "\n" + app + "\n" + appId + "\n" + extra;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return new Result(200, hex.toString());
        } catch (NoSuchAlgorithmException e) {
            return Result.a(1010);
        }
    }
}
