/*
 * Central event entry point. onEvent(key) adds the device id when it is non-empty and delegates to
 * onEvent(key, map). That method fires the test-environment callback, logs the key and map, and
 * sends the key to Grafana. Outside the test environment it also logs the key to AppsFlyer, with
 * only an env parameter; the map contents are only logged. The channel overload follows the same
 * path without the callback and logs the channel.
 */
package com.fenrivel.android.avatalk.base.umeng;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtil {

    public static String statics_prefix = "onEvent-------> ";

    public interface onStaticsCallback {
        // 回调方法，用来传递事件文本
        void onCallback(String value);
    }

    /**
     * Static, so once set it lasts for the process; setStaticsCallBack sets it only in the test
     * environment.
     */
    private static onStaticsCallback mCallback;

    public static void onEvent(String key) {
        Map<String, Object> eventMap = new HashMap<>();
        String deviceId = BaseApp.Companion.getDeviceInfo().getDeviceId();
        if (!TextUtils.isEmpty(deviceId))
            eventMap.put("device", deviceId);
        onEvent(key, eventMap);
    }

    public static void onEvent(String key, Map<String, Object> eventMap) {
        showEventToast(key);
        if (eventMap != null && eventMap.size() > 0) {
            LogUtils.d("onEvent-->" + key + ",eventMaps=" + eventMap.toString());
        } else {
            LogUtils.d("onEvent-->" + key);
        }
        // Sent before the test-environment check, so Grafana receives events in both environments.
        new GrafanaUDPUtils().onGrafanaEvent(key);
        if (BaseApp.Companion.isTestEvn())
            return;
        Map<String, Object> envMap = new HashMap<>();
        // After the early return above, this always evaluates to "PRO".
        envMap.put("env", BaseApp.Companion.isTestEvn() ? "TEST" : "PRO");
        AppsFlyerLib.getInstance().logEvent(BaseApp.Companion.getContext(),
                key, envMap);
    }

    /**
     * 允许设置一个参数作为渠道
     */
    public static void onEvent(String key, String channel) {
         LogUtils.d("channel=" + channel + ",onEvent-->" + key);
        new GrafanaUDPUtils().onGrafanaEvent(key);
        if (BaseApp.Companion.isTestEvn())
            return;
        Map<String, Object> channelMap = new HashMap<>();
        channelMap.put("env", BaseApp.Companion.isTestEvn() ? "TEST" : "PRO");
        AppsFlyerLib.getInstance().logEvent(BaseApp.Companion.getContext(),
                key, channelMap);
    }


    private static void showEventToast(String key) {
        if (BaseApp.Companion.isTestEvn()) {
            // For key "match_click_event" the callback receives "onEvent------->
            // match_click_event".
            if (mCallback != null)
                mCallback.onCallback(statics_prefix + key);
        }
    }

    /**
     * 仅在测试环境下设置回调
     */
    public static void setStaticsCallBack(onStaticsCallback callback) {
        // Outside the test environment the call is ignored, so mCallback stays null and
        // showEventToast does nothing.
        if (BaseApp.Companion.isTestEvn())
            mCallback = callback;
    }

}
