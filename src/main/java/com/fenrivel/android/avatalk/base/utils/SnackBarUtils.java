/*
 * Builds and shows Material Snackbars, attached either to a view the caller passes in or to the
 * android.R.id.content root of an activity. The String-only and Activity overloads find that root
 * view and hand off to the View overloads. The View overloads check for a null view or empty
 * content, call Snackbar.make, set the text colour and then pass the bar to show. Any exception
 * from make or the styling calls is caught and printed, so a failure means no bar is shown and the
 * caller does not crash.
 */
package com.fenrivel.android.avatalk.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.example.base.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;

import java.lang.ref.WeakReference;

/**
 * SnackBar 的帮助类
 */
public class SnackBarUtils {

    /**
     * 获取当前展示的activity,直接调用show函数
     *
     * @param content  内容，为空则不执行下一步逻辑
     * @param duration 时长，调用系统自带时长如{@link com.google.android.material.snackbar.Snackbar#LENGTH_SHORT}
     */
    public static void showSnackBar(String content, int duration) {
        // Empty or null content returns before the current activity is looked up, so no view
        // lookup is done when there is nothing to show.
        if (TextUtils.isEmpty(content))
            return;
        // The activity comes from ActivityManage; when it is null nothing is shown and the call
        // returns silently.
        Activity currentActivity = ActivityManage.getInstance().getCurrentActivity();
        if (currentActivity != null)
            showSnackBar(currentActivity.findViewById(android.R.id.content), content, duration);
    }

    /**
     * 显示默认时长，在activity显示snack bar
     */
    public static void showSnackBar(Activity activity, String content) {
        if (TextUtils.isEmpty(content))
            return;
        if (activity != null)
            showSnackBar(activity.findViewById(android.R.id.content), content, Snackbar.LENGTH_LONG);
    }

    /**
     * 显示snack bar,如果view为空或者内容为空，则不进行后续逻辑
     *
     * @param view     显示在那个view上
     * @param content  内容
     * @param duration 时长
     */
    public static void showSnackBar(View view, String content, int duration) {
        if(view == null || TextUtils.isEmpty(content))
            return;
        try {
            // Snackbar.make searches upward from this view for a suitable parent and throws
            // IllegalArgumentException when there is none; the catch below turns that into a
            // printed stack trace with no bar shown.
            Snackbar snackbar = Snackbar.make(new WeakReference<>(view).get(), content, duration);
            // Every bar from this overload gets white text, set after make and before show; the
            // action overloads follow a different colour rule.
            snackbar.setTextColor(Color.WHITE);
            show(snackbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示snack bar
     *
     * @param view           显示在那个view上
     * @param content        内容
     * @param duration       时长
     * @param baseCallback   回调，可传null
     */
    public static void showSnackBar(View view, String content, int duration, BaseTransientBottomBar.BaseCallback<Snackbar> baseCallback) {
        if (view == null|| TextUtils.isEmpty(content))
            return;
        try {
            Snackbar snackbar = Snackbar.make(new WeakReference<>(view).get(), content, duration);
            // The callback is added before show, so it also receives this bar's shown event and
            // not only its dismissal.
            snackbar.addCallback(baseCallback);
            snackbar.setTextColor(Color.WHITE);
            show(snackbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示带文字的消息提示条
     *
     * @param content      文案
     * @param snackBarText 文案右侧操作按钮
     * @param onClick      按钮点击回调
     */
    public static void showActionSnackBar(String content, String snackBarText, View.OnClickListener onClick) {
        if (TextUtils.isEmpty(content))
            return;
        Activity currentActivity = ActivityManage.getInstance().getCurrentActivity();
        if (currentActivity != null)
            showActionSnackBar(currentActivity.findViewById(android.R.id.content), content, snackBarText, onClick);
    }

    /**
     * 显示snack bar,显示全局style
     */
    public static void showActionSnackBar(View view, String content, String snackBarText, View.OnClickListener onClick) {
        // Passes the colorAccent resource, resolved through ResourcesUtils.getColor, as the text
        // colour for the five-argument overload.
        showActionSnackBar(view, content, snackBarText, ResourcesUtils.getColor(R.color.colorAccent), onClick);
    }

    /**
     * @param view         显示在那个view上
     * @param content      文案
     * @param snackBarText 文案右侧操作按钮
     * @param color        文案颜色，仅在有操作按钮时设置
     * @param onClick      按钮点击回调
     */
    public static void showActionSnackBar(View view, String content, String snackBarText, int color, View.OnClickListener onClick) {
        if(view == null || TextUtils.isEmpty(content))
            return;
        WeakReference<View> viewWeakReference = new WeakReference<>(view);
        try {
            // Action bars always use LENGTH_LONG, because this path has no duration parameter.
            Snackbar make = Snackbar.make(viewWeakReference.get(), content, Snackbar.LENGTH_LONG);
            // With empty or null button text, the bar is shown with no action and keeps the
            // default message colour, not the white used by the other overloads; color is applied
            // only together with an action.
            if (!TextUtils.isEmpty(snackBarText)) {
                make.setAction(snackBarText, onClick);
                // setTextColor colours the message text, not the action button.
                make.setTextColor(color);
            }
            show(make);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All overloads hand their finished bar to this method; the null guard just returns early.
     */
    private static void show(Snackbar snackbar) {
        if (snackbar == null)
            return;
        snackbar.show();
    }
}
