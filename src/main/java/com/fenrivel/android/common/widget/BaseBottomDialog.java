/*
 * A base for dialogs anchored to the bottom of the screen. The constructor applies the
 * bottom_dialog style and calls initView, which inflates the layout the subclass supplies, sets it
 * as content and then sizes and positions the window. It also adds view setters that ignore a null
 * view, and it keeps one progress dialog in progressDialog. That progress dialog is shown and
 * dismissed only while the given Activity is still alive.
 */
package com.fenrivel.android.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.common.R;

public abstract class BaseBottomDialog extends Dialog {

    /**
     * Set before initView runs, because both inflation and the Activity check read it.
     */
    public Context mContext;
    protected View mRootView;
    protected Dialog progressDialog;

    public BaseBottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        // Called from the constructor, so a subclass's getLayoutResId runs before that subclass's
        // own fields are initialised and must not depend on them.
        initView();
    }

    protected void initView() {
        int layoutResId = getLayoutResId();
        // Only negative ids are rejected here; zero is passed on to View.inflate.
        if (layoutResId < 0) {
            throw new RuntimeException("非法的资源ID");
        }
        mRootView = View.inflate(mContext, layoutResId, null);
        setContentView(mRootView);
        // Runs after setContentView, so the window settings apply to a window that already holds
        // the inflated root.
        initDialogWindows();
    }

    protected void initDialogWindows() {
        // For a context that is not an Activity, or an Activity that is finishing, the window
        // keeps its style defaults: no animation, size, gravity or cancel flags are set here.
        if (!(mContext instanceof Activity)) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.BOTTOM;
        // The content behind the dialog is not dimmed by default; setBackgroundDark raises this to
        // 0.5.
        lp.dimAmount = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        //设置点击对话框外取消对话框显示
        setCanceledOnTouchOutside(true);
    }

    //设置底下对话框的背景颜色为灰色
    public void setBackgroundDark() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // May be called after construction; it only changes dimAmount and keeps the other window
        // attributes that initDialogWindows set.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
    }

    /**
     * Must return a layout resource id; a negative value makes the constructor throw.
     */
    public abstract int getLayoutResId();

    public View getRootView() {
        return mRootView;
    }

    public void setViewVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void setText(TextView textView, CharSequence message) {
        // A null or empty message leaves the current text in place, so this helper cannot clear a
        // TextView.
        if (textView != null && !TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
    }

    public void dismissProgressDialog(Activity activity) {
        try {
            // Does nothing when the Activity is null, finishing or destroyed; any exception from
            // dismiss is caught and printed.
            if (progressDialog != null && progressDialog.isShowing() && isSafeRunning(activity)) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show progress dialog
     */
    public void showProgressDialog(Activity activity) {
        if (!AppUtils.isForeground(activity) || !isSafeRunning(activity)) {
            return;
        }
        // A second call while a progress dialog is showing keeps the existing one instead of
        // stacking another.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        dismissProgressDialog(activity);
        // Stores the dialog so that a later dismissProgressDialog can reach it.
        progressDialog = DialogUtil.progress(activity);
    }

    public boolean isSafeRunning(Activity activity) {
        // A null Activity counts as not running.
        return null != activity && !activity.isFinishing() && !activity.isDestroyed();
    }

    protected void setOnclickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
