// Stand-in for the NetEase device-risk SDK's network.Result (not served), as the decompiled
// NEDevice/NTESCSDevice and InintDeviceFingerprinterTask use it: a code (200 = token), the token,
// and b, the message. a(code) builds the result of a failure code.
package com.netease.mobsec.xs.network;

public class Result {
    private final int code;
    private final String token;
    public final String b;

    public Result(int code, String token) {
        this(code, token, code == 200 ? "ok" : "");
    }

    private Result(int code, String token, String message) {
        this.code = code;
        this.token = token;
        this.b = message;
    }

    public static Result a(int code) {
        return new Result(code, "", "failed with code " + code);
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
