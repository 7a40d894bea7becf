/*
 * Adapts a Fast Android Networking string-request callback to the app's ResponseListener, deciding
 * success or failure from the response body. onResponse either passes non-API text straight to
 * success, or parses it as a BaseModel and treats status "0" as success. onError maps the library
 * error, or its absence, to a failure code. success and fail both log the body to LogViewHelper
 * before notifying the listener. A null parse result and every network error are also reported
 * through GrafanaUDPUtils, and url and extra are echoed back to each callback.
 */
package com.fenrivel.android.avatalk.http;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.model.BaseModel;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.LogViewHelper;

public class HttpResponseHandler implements StringRequestListener {

    /**
     * Only forwarded to a CacheDataResponseListener as DataSource.needCache; otherwise it appears
     * just in debug logs.
     */
    private boolean cacheAble; //是否需要缓存

    private ResponseListener listener;

    private String url;

    private Object[] extra;

    public HttpResponseHandler(String url, boolean cacheAble, ResponseListener listener, Object... extra) {
        this.listener = listener;
        this.cacheAble = cacheAble;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public void onResponse(String response) {
        // Non-API responses without a status code are passed through as-is
        if (!url.startsWith(BaseApp.Companion.getBaseUrl()) && !TextUtils.isEmpty(response) && !response.contains("code")) {
            success(response);
        } else {
            BaseModel result = new BaseModel();
            try {
                result = JsonUtils.fromJson(response, BaseModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing throws, the empty model keeps its default error, is marked -200 and
                // reaches the failure branch below without a Grafana report.
                result.setStatus(String.valueOf(-200));
            }
            if (result != null) {
                // Only status "0" counts as success; a missing status compares unequal and fails.
                if ((String.valueOf(0)).equals(result.getStatus())) {
                    success(response);
                } else {
                    fail(result.getStatus(), result.getError(), response);
                }
            } else {
                fail(String.valueOf(-200), "", response);
                new GrafanaUDPUtils().onRequestErrEvent(url, String.valueOf(-200), "JSON_ERROR");
            }
        }
    }

    @Override
    public void onError(ANError anError) {
        LogUtils.d("onError 是否需要缓存：" + cacheAble + "——————url= " + url);
        if (anError != null) {
            fail(String.valueOf(anError.getErrorCode()), anError.getErrorDetail(), "");
            // Codes above 200, such as a 500 reply, are sent as a timing event with zero duration;
            // lower codes go out as plain error events.
            if (anError.getErrorCode() > 200) {
                new GrafanaUDPUtils().onRequestTimeTakenEvent(url, anError.getErrorCode(), anError.getErrorDetail(), 0L);
            } else {
                new GrafanaUDPUtils().onRequestErrEvent(url, String.valueOf(anError.getErrorCode()), anError.getErrorDetail());
            }
        } else {
            fail(String.valueOf(-100), "", "");
            new GrafanaUDPUtils().onRequestErrEvent(url, String.valueOf(-100), "");
        }
    }

    private void success(String response) {
        LogUtils.d("onSuccess 是否需要缓存：" + cacheAble + "——————url= " + url);
        LogViewHelper.getInstance().addLog(response);
        if (listener != null) {
            if (listener instanceof CacheDataResponseListener) {
                DataSource source = new DataSource();
                // Marks this result as fresh from the network rather than read from cache.
                source.setCacheData(false);
                source.setNeedCache(cacheAble);
                ((CacheDataResponseListener) listener).onSuccess(url, response, source, extra);
            } else {
                listener.onSuccess(url, response, extra);
            }
        }
    }

    private void fail(String errCode, String errMsg, String response) {
        LogUtils.d("onFail 是否需要缓存：" + cacheAble + "——————url= " + url + "——————err= " + errMsg);
        LogViewHelper.getInstance().addLog(response);
        // Failures for an empty url or one ending in v1/feedback are logged but never reach the
        // listener.
        if (listener != null && !TextUtils.isEmpty(url) && !url.endsWith("v1/feedback")) {
            listener.onFailure(url, errCode, errMsg, response, extra);
        }
    }

}
