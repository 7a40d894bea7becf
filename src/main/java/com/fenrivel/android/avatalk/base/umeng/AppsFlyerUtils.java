/*
 * Sends attribution events. Registration goes to AppsFlyer and, once the Facebook SDK is
 * initialized, to Facebook App Events; purchases go to AppsFlyer only, and the test event goes to
 * Facebook only. Registration and purchase return early when BaseApp reports the test environment.
 * Facebook loggers use AppManager's top activity as context, or the application context when there
 * is none.
 */
package com.fenrivel.android.avatalk.base.umeng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.app.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtils {
    /**
     * FB 测试
     */
    public static void onAFTestEvent(String method) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
        Context topActivity= AppManager.Companion.get().getTopActivity();
        // Unlike the other two methods, this one has no test-environment or SDK-initialized check,
        // so it logs in every environment.
        AppEventsLogger logger = AppEventsLogger.newLogger((topActivity == null ? BaseApp.getContext():topActivity));
        logger.logEvent("FaceLoginBB", parameters);
    }


    public static void onAFRegistrationEvent(String value) {
        if (BaseApp.Companion.isTestEvn())
            return;
        // Null becomes an empty string so both the AppsFlyer map and the Facebook bundle carry a
        // string method.
        if (value == null) {
            value = "";
        }
        Map<String, Object> eventValue = new HashMap<>();
        //注册方式
        eventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, value);
        AppsFlyerLib.getInstance().logEvent(BaseApp.Companion.getContext(),
                AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
        // Without a Facebook app set up (no app id) the SDK is never initialized: no Facebook event.
        if (!com.facebook.FacebookSdk.isInitialized()) return;

        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, value);
        Context topActivity= AppManager.Companion.get().getTopActivity();
        AppEventsLogger logger = AppEventsLogger.newLogger((topActivity == null ? BaseApp.getContext():topActivity));
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

    public static void onAFPurchaseEvent(double value,String contentType,String contentId,String currency) {
        if (BaseApp.Companion.isTestEvn())
            return;
        Map<String, Object> eventValue = new HashMap<String, Object>();
        //支付
        eventValue.put(AFInAppEventParameterName.REVENUE, value);
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
        // An empty or null currency becomes "USD"; for example, (4.99, "coins", "pack1", "") sends
        // revenue 4.99 in USD, while contentType and contentId pass through as given, null
        // included.
        eventValue.put(AFInAppEventParameterName.CURRENCY,  TextUtils.isEmpty(currency)?"USD":currency);
        AppsFlyerLib.getInstance().logEvent(BaseApp.Companion.getContext(), AFInAppEventType.PURCHASE, eventValue);
    }
}
