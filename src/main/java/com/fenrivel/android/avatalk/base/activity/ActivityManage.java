/*
 * Keeps one process-wide record of the activity last reported as current, a count of front
 * activities and a separate main-activity handle. It holds activities only through weak
 * references, so it does not keep them alive. Callers report each activity coming forward through
 * setCurrentActivity, which increments the front count, and call updateFrontActivityCount to
 * decrement it; nothing here pairs the two calls, so the count stays balanced only if callers do.
 * getCurrentActivity falls back to AppManager's top FragmentActivity, and foreground state comes
 * either from AppManager's stack size or from the system's running-process list.
 */
package com.fenrivel.android.avatalk.base.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenrivel.android.avatalk.base.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityManage {
    /**
     * Holder is loaded only on the first getInstance call, and JVM class initialization creates
     * INSTANCE exactly once even under concurrent first calls.
     */
    private static class Holder {
        static ActivityManage INSTANCE = new ActivityManage();
    }

    public static ActivityManage getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Once the activity is collected, get() returns null, which getCurrentActivity treats like a
     * non-FragmentActivity.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;
    /**
     * Never changed in this class; getmActivityCount hands out this object itself, so callers
     * update it in place.
     */
    private AtomicInteger mActivityCount = new AtomicInteger(0);


    /**
     * A plain int with unsynchronized ++ and --, so it stays consistent only when every update
     * comes from one thread.
     */
    private int mFrontActivityCount = 0;

    public WeakReference<Activity> mainActivity;

    /**
     * 获取当前的 Activity，不是 FragmentActivity 时取栈顶的 FragmentActivity
     */
    public FragmentActivity getCurrentActivity() {
        if (null == sCurrentActivityWeakRef) {
            return null;
        }
        // A collected referent yields null here, and null fails the instanceof test below, so both
        // that case and a plain Activity end up at AppManager's top FragmentActivity.
        Activity activity = sCurrentActivityWeakRef.get();

        if (activity instanceof FragmentActivity)
            return (FragmentActivity) activity;

        return AppManager.Companion.get().getTopFragmentActivity();
    }

    /**
     * 应用最近一个Activity
     */
    public int setCurrentActivity(Activity activity) {
        try {
            // Each call replaces the previous reference and increments the count even for a null
            // activity; two calls then one updateFrontActivityCount leave 1.
            sCurrentActivityWeakRef = new WeakReference<>(activity);
            this.mFrontActivityCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mFrontActivityCount;
    }

    public AtomicInteger getmActivityCount() {
        return mActivityCount;
    }

    public int getmFrontActivityCount() {
        return mFrontActivityCount;
    }

    public int updateFrontActivityCount() {
        this.mFrontActivityCount--;
        return this.mFrontActivityCount;
    }

    /**
     * Answered from AppManager's activity stack only, with no system query.
     */
    public boolean isRunningForeground() {
        return AppManager.Companion.get().getSizeFromStack() > 0;
    }

    public boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // A null process list is logged and reported as background.
        if (appProcessInfos == null) {
            LogUtils.e("ActivityManage", "AppProcessInfos is null");
            return false;
        }
        boolean isContain = false;
        String appName = "empty";
        // Stops at the first process named like the package; only FOREGROUND or VISIBLE importance
        // counts, and no match leaves false with "empty" logged.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (!context.getPackageName().equals(appProcess.processName)) {
                continue;
            }
            appName = appProcess.processName;
            isContain = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            break;
        }
        if (isContain) {
            LogUtils.d("ActivityManage", "前台：" + appName);
        } else {
            LogUtils.d("ActivityManage", "后台：" + appName);
        }
        return isContain;
    }

    public void setMainActivity(Activity activity) {
        // Passing null clears the handle; getMainActivity then returns null, as it also does after
        // the activity is collected.
        if (activity == null) {
            mainActivity = null;
        } else {
            mainActivity = new WeakReference<>(activity);
        }
    }

    public Activity getMainActivity() {
        if (mainActivity == null) {
            return null;
        } else {
            return mainActivity.get();
        }
    }

}
