package com.fenrivel.android.avatalk.utils;

import com.fenrivel.android.model_library.config.CommConfig;

import java.util.Map;

/**
 * Request signing with the app's configured HTTP sign key (CommConfig.HTTP_SIGN_KEY, set at start by
 * InitAppConfigTask); the signing itself is base.utils.Sha256HmacUtils.
 */
public class Sha256HmacUtils {

    public static String sha256_HMAC(String message, String secret) {
        return com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils.sha256_HMAC(message, secret);
    }

    public static String getSignToken(Map<String, String> params) {
        return com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils.getSignToken(params, CommConfig.INSTANCE.getHTTP_SIGN_KEY());
    }

    public static String getHttpSignKey() {
        return com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils.getHttpSignKey(CommConfig.INSTANCE.getHTTP_SIGN_KEY());
    }
}
