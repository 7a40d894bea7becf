package com.fenrivel.android.avatalk.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenrivel.android.avatalk.base.activity.ActivityManage;

/**
 * Checks before a screen is used for dialogs or navigation: whether it is still alive, which screen to
 * use instead, and whether the main screen is open.
 */
public class ActivityUtils {

    /** True for an activity that is neither finishing nor destroyed. */
    public static boolean isSafeRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * activity when it is still alive; else the screen now in front, when that one is; else
     * activity itself.
     */
    public static FragmentActivity getSafeActivity(FragmentActivity activity) {
        if (isSafeRunning(activity)) {
            return activity;
        }
        FragmentActivity current = ActivityManage.getInstance().getCurrentActivity();
        return isSafeRunning(current) ? current : activity;
    }

    /** Whether the main (tab) screen is open and alive. */
    public static boolean isExistMainActivity(Context context) {
        return isSafeRunning(ActivityManage.getInstance().getMainActivity());
    }
}
