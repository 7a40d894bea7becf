/*
 * Adapts the string callbacks of a networking request into ResponseListener callbacks for one
 * request, whose URL, cache flag and extra arguments are fixed at construction. A response body is
 * either passed through as plain text or parsed as a BaseModel envelope, where status "0" means
 * success and any other status means failure. Transport errors become failures carrying the
 * error's code, and most failure paths also report an event through GrafanaUDPUtils.
 */
package com.androidnetworking.http;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.model.BaseModel;
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

public class HttpResponseHandler implements StringRequestListener {

    private ResponseListener listener;
    private boolean cacheAble;
    private String url;
    private Object[] extra;

    /**
     * The extra arguments are forwarded unchanged to every success and failure callback.
     */
    public HttpResponseHandler(String url, boolean cacheAble, ResponseListener listener, Object... extra) {
        this.listener = listener;
        this.cacheAble = cacheAble;
        this.url = url;
        this.extra = extra;
    }

    //请求成功回调
    @Override
    public void onResponse(String response) {
        // A body is passed through unparsed only when all three hold: the URL is outside the base
        // URL, the body is non-empty, and it has no "code" substring. For example, a plain "hello"
        // from another host goes straight to success. Every other body is parsed.
        if(!url.startsWith(BaseApp.Companion.getBaseUrl())
                && !TextUtils.isEmpty(response) && !response.contains("code")){//返回字符串类型数据
            success(response);
        }else{
            BaseModel model = new BaseModel();
            try {
                model = JsonUtils.fromJson(response, BaseModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                model = new BaseModel();
                model.setStatus(String.valueOf(-200));
            }
            if (model != null) {
                // Success needs the status to be exactly the string "0".
                if (String.valueOf(0).equals(model.getStatus())) {
                    success(response);
                } else {
                    fail(model.getStatus(), model.getError(), response);
                }
            } else {
                fail(String.valueOf(-200), "", response);
                GrafanaUDPUtils grafanaUDPUtils = new GrafanaUDPUtils();
                grafanaUDPUtils.onRequestErrEvent(url, String.valueOf(-200), "JSON_ERROR");
            }
        }
    }

    //请求失败回调，其他错误失败
    @Override
    public void onError(ANError anError) {
        LogUtils.d("onError 是否需要缓存：" + cacheAble + "——————url= " + url);
        if (anError != null) {
            fail(String.valueOf(anError.getErrorCode()), anError.getErrorDetail(), "");
            // Codes above 200 go to the time-taken event with a zero duration. For example, 500
            // gives onRequestTimeTakenEvent(url, 500, detail, 0L). Codes of 200 or less, including
            // 0, go to the error event.
            if (anError.getErrorCode() > 200) {//其他未知问题
                GrafanaUDPUtils grafanaUDPUtils = new GrafanaUDPUtils();
                grafanaUDPUtils.onRequestTimeTakenEvent(url, anError.getErrorCode(), anError.getErrorDetail(), 0L);
            } else {//网络错误
                GrafanaUDPUtils grafanaUDPUtils = new GrafanaUDPUtils();
                grafanaUDPUtils.onRequestErrEvent(url, String.valueOf(anError.getErrorCode()), anError.getErrorDetail());
            }
        } else {
            // A null error is reported as code "-100" with empty message and data.
            fail(String.valueOf(-100), "", "");
            GrafanaUDPUtils grafanaUDPUtils = new GrafanaUDPUtils();
            grafanaUDPUtils.onRequestErrEvent(url, String.valueOf(-100), "");
        }
    }

    private void success(String data) {
        LogUtils.d("onSuccess 是否需要缓存：" + cacheAble + "——————url= " + url);
        if (listener != null) {
            // The cache-aware listener learns that the data came from the network (cacheData
            // false) and whether it should be cached, which comes from the constructor flag.
            if (listener instanceof CacheDataResponseListener) {//直接读请求数据
                DataSource source = new DataSource();
                source.setCacheData(false);
                source.setNeedCache(cacheAble);
                ((CacheDataResponseListener)listener).onSuccess(this.url, data, source, extra);
            }  else{
                listener.onSuccess(this.url, data, extra);
            }
        }
    }


    private void fail(String code, String errorMsg, String data) {
        LogUtils.d("onFail 是否需要缓存：" + cacheAble + "——————url= " + url + "——————err= " + errorMsg);
        // Failures are not delivered when the URL is empty or ends with "v1/feedback". Success
        // callbacks have no such filter.
        if (listener != null && !TextUtils.isEmpty(url) && !url.endsWith("v1/feedback")) {
            listener.onFailure(url, code, errorMsg, data, extra);
        }
    }

}
