package com.fenrivel.android.avatalk.http;

import android.content.Context;
import android.text.TextUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.TokenHelper;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.Cache;
import com.fenrivel.android.avatalk.base.utils.DeviceUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.utils.NetWorkUtils;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.model_library.config.CommConfig;

import org.json.JSONObject;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's plain HTTP calls (besides Retrofit): POST with a JSON body, GET with query parameters,
 * multipart upload and file download against BaseApp.baseUrl; answers go through HttpResponseHandler
 * to a ResponseListener. Also the headers every API request carries (see getRequestHeader).
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";
    /** The code a listener gets when there is no network (HttpConstants.STATE_NET_ERROR). */
    public static final int STATE_NET_ERROR = -300;
    public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The headers of an API request: the login token as "session" (TokenHelper.refreshToken, "" when
     * logged out), device id "fp", "language", app "version", "timestamp" (ms) and a 32-character
     * "nonce-str", all signed into "sign" (HMAC-SHA256 with CommConfig.HTTP_SIGN_KEY); a W3C
     * "traceparent"; the captcha answer as "verification-token" when it was given for this URL; and
     * the device-risk token "device-fp-token" when there is no device id.
     */
    public static Map<String, String> getRequestHeader(String requestUrl) {
        String session = TokenHelper.getInstance().getRefreshToken();
        Map<String, String> map = new HashMap<>();
        map.put("session", session == null ? "" : session);
        map.put("fp", getDeviceFingerprinter(false));
        map.put("language", LanguageUtil.getInstance().getCurLanguage());
        map.put("version", AppUtils.getVersionName(BaseApp.getContext()));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("nonce-str", StringUtils.getRandomString(32));

        String privateKey = CommConfig.INSTANCE.getHTTP_SIGN_KEY();
        map.put("sign", Sha256HmacUtils.sha256_HMAC(Sha256HmacUtils.getSignToken(map, privateKey),
                Sha256HmacUtils.getHttpSignKey(privateKey)));
        map.put("traceparent", traceparent());

        SPUtils sp = SPUtils.getInstance();
        String captcha = sp.getString("key_recapcha_response");
        if (!TextUtils.isEmpty(captcha) && TextUtils.equals(sp.getString("key_recapcha_url"), requestUrl)) {
            map.put("verification-token", captcha);
        }
        if (TextUtils.isEmpty(map.get("fp"))) {
            String riskToken = sp.getString(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_TOKEN);
            if (!TextUtils.isEmpty(riskToken)) {
                map.put("device-fp-token", riskToken);
            }
        }
        return map;
    }

    /** The device id ("" when there is none yet). */
    public static String getDeviceFingerprinter(boolean isForceRequest) {
        String id = DeviceUtils.INSTANCE.getDeviceId();
        return id == null ? "" : id;
    }

    public static ANRequest post(Context context, String url, JSONObject body, ResponseListener listener, Object... extra) {
        String fullUrl = fullUrl(url);
        if (!networkOk(context, fullUrl, listener, extra)) {
            return null;
        }
        LogUtils.d(fullUrl, body == null ? "" : body.toString());
        ANRequest request = AndroidNetworking.post(fullUrl)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .setContentType(CONTENT_TYPE_JSON)
                .addJSONObjectBody(body)
                .build();
        request.getAsString(new HttpResponseHandler(fullUrl, false, listener, extra));
        return request;
    }

    /**
     * POST whose answer may be kept: with readCacheData a CacheDataResponseListener first gets the
     * answer kept for this URL and user (marked as cache data), and the fresh answer is marked to be
     * kept (DataSource.needCache; the listener stores it).
     */
    public static ANRequest post(Context context, String url, boolean readCacheData, JSONObject body,
                                 ResponseListener listener, Object... extra) {
        String fullUrl = fullUrl(url);
        if (readCacheData && listener instanceof CacheDataResponseListener) {
            String cached = Cache.INSTANCE.getString(fullUrl + currentUid(), null);
            if (!TextUtils.isEmpty(cached)) {
                DataSource source = new DataSource(true, false);
                ((CacheDataResponseListener) listener).onSuccess(fullUrl, cached, source, extra);
            }
        }
        if (!networkOk(context, fullUrl, listener, extra)) {
            return null;
        }
        ANRequest request = AndroidNetworking.post(fullUrl)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .setContentType(CONTENT_TYPE_JSON)
                .addJSONObjectBody(body)
                .build();
        request.getAsString(new HttpResponseHandler(fullUrl, readCacheData, listener, extra));
        return request;
    }

    /** The same as {@link #post(Context, String, boolean, JSONObject, ResponseListener, Object...)}. */
    public static ANRequest post(Context context, String url, JSONObject body, boolean readCacheData,
                                 ResponseListener listener, Object... extra) {
        return post(context, url, readCacheData, body, listener, extra);
    }

    /** The logged-in user's uid as stored with the profile ("" when logged out). */
    private static String currentUid() {
        String json = SPUtils.getInstance("user_info").getString(SPUtils.SP_KEY.KEY_USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            return new JSONObject(json).optString("uid", "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** POST with a JSON body built from a map or model object. */
    public static ANRequest postObj(Context context, String url, Object body, ResponseListener listener, Object... extra) {
        String fullUrl = fullUrl(url);
        if (!networkOk(context, fullUrl, listener, extra)) {
            return null;
        }
        ANRequest request = AndroidNetworking.post(fullUrl)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .setContentType(CONTENT_TYPE_JSON)
                .addApplicationJsonBody(body)
                .build();
        request.getAsString(new HttpResponseHandler(fullUrl, false, listener, extra));
        return request;
    }

    public static ANRequest postJsonObj(Context context, String url, JSONObject body, ResponseListener listener, Object... extra) {
        return post(context, url, body, listener, extra);
    }

    public static ANRequest get(Context context, String url, Map<String, String> params, ResponseListener listener, Object... extra) {
        String fullUrl = fullUrl(url);
        if (!networkOk(context, fullUrl, listener, extra)) {
            return null;
        }
        ANRequest request = AndroidNetworking.get(fullUrl)
                .addQueryParameter(params)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .build();
        request.getAsString(new HttpResponseHandler(fullUrl, false, listener, extra));
        return request;
    }

    /** Multipart POST: each file as a part named by its key, plus the text fields. */
    public static ANRequest upload(Context context, String url, Map<String, File> files, Map<String, String> params,
                                   ResponseListener listener, Object... extra) {
        String fullUrl = fullUrl(url);
        if (!networkOk(context, fullUrl, listener, extra)) {
            return null;
        }
        ANRequest request = AndroidNetworking.upload(fullUrl)
                .addMultipartFile(files)
                .addMultipartParameter(params)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .build();
        request.getAsString(new HttpResponseHandler(fullUrl, false, listener, extra));
        return request;
    }

    /** Downloads url (absolute, or relative to the API base) to dirPath/fileName. */
    public static ANRequest download(Context context, String url, String dirPath, String fileName,
                                     ProgressResponseListener listener) {
        String fullUrl = url != null && (url.startsWith("http://") || url.startsWith("https://")) ? url : fullUrl(url);
        if (!NetWorkUtils.netWorkEnable()) {
            if (listener != null) {
                listener.onError(new ANError(STATE_NET_ERROR, ANError.CONNECTION_ERROR,
                        context == null ? "" : context.getString(R.string.error_internet), null));
            }
            return null;
        }
        ANRequest request = AndroidNetworking.download(fullUrl, dirPath, fileName)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .build();
        request.setDownloadProgressListener((done, total) -> {
            if (listener != null) {
                listener.onProgress(done, total);
            }
        });
        request.startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                if (listener != null) {
                    listener.onDownloadComplete(new File(dirPath, fileName).getAbsolutePath());
                }
            }

            @Override
            public void onError(ANError anError) {
                if (listener != null) {
                    listener.onError(anError);
                }
            }
        });
        return request;
    }

    /** BaseApp.baseUrl + url, a leading "/" of url dropped. */
    private static String fullUrl(String url) {
        String path = url == null ? "" : url;
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return BaseApp.Companion.getBaseUrl() + path;
    }

    /** With no network the listener is told at once (code -300) and false is returned. */
    private static boolean networkOk(Context context, String fullUrl, ResponseListener listener, Object... extra) {
        if (NetWorkUtils.netWorkEnable()) {
            return true;
        }
        String msg = context == null ? "" : context.getString(R.string.error_internet);
        if (listener != null) {
            listener.onFailure(fullUrl, String.valueOf(STATE_NET_ERROR), msg, null, extra);
        }
        new GrafanaUDPUtils().onRequestErrEvent(fullUrl, String.valueOf(STATE_NET_ERROR), msg);
        return false;
    }

    /** "00-" 32 hex trace id "-" 16 hex parent id "-01". */
    private static String traceparent() {
        return "00-" + hex(16) + "-" + hex(8) + "-01";
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        return sb.toString();
    }
}
