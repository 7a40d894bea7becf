/*
 * Sends a test event and a registration event to Facebook App Events. Registration skips the test
 * environment and maps a null method to an empty string. The two methods take their logger context
 * from different places: the test event uses AppManager's top activity and registration uses
 * ActivityManage's current activity, each falling back to the application context.
 */
package com.fenrivel.android.avatalk.base.umeng;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.app.BaseApp;

public class FaceBookEventsLoggerUtils {
    /**
     * FB 测试
     */
    public static void onFBTestEvent(String method) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);

            // The test event has no test-environment check, so it is logged in every environment.
            Context topActivity= AppManager.Companion.get().getTopActivity();
        AppEventsLogger logger = AppEventsLogger.newLogger((topActivity == null ? BaseApp.getContext():topActivity));
        logger.logEvent("FaceBookLoginBB", parameters);
    }


    public static void onFBRegistrationEvent(String value) {
        if (BaseApp.Companion.isTestEvn())
            return;
        if (value == null) {
            value = "";
        }
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, value);
        // getCurrentActivity may itself fall back to AppManager's top FragmentActivity before the
        // application context is used.
        Context topActivity= ActivityManage.getInstance().getCurrentActivity();
        AppEventsLogger logger = AppEventsLogger.newLogger((topActivity == null ? BaseApp.getContext():topActivity));
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
    }

}
