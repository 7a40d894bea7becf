/*
 * Base for dialogs that sit at the bottom of the screen. The constructor inflates the subclass's
 * layout, and when the dialog is hosted by a live Activity it makes the window full width,
 * bottom-aligned, undimmed and transparent. It also provides null-tolerant view helpers. A
 * progress dialog is shown and dismissed only while the given Activity is alive.
 */
package com.fenrivel.android.avatalk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;

public abstract class BaseBottomDialog extends Dialog {
    protected View mRootView;
    protected Dialog progressDialog;
    public Context mContext;

    public BaseBottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        // initView runs inside the super constructor chain, so getLayoutResId is called before the
        // subclass's own fields are initialized and must not depend on them.
        initView();
    }

    /**
     * 初始化填充View
     */
    protected void initView() {
        int layoutResId = getLayoutResId();
        // Only negative ids are rejected here; any other value goes straight to inflation.
        if (layoutResId < 0) {
            throw new RuntimeException("非法的资源ID");
        }
        mRootView = View.inflate(mContext, layoutResId, null);
        setContentView(mRootView);
        initDialogWindows();
    }

    protected void initDialogWindows() {
        // For a non-Activity context or a finishing Activity, the window keeps the style's
        // defaults, including its cancel behaviour.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            return;
        }
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        //灰色背影度
        params.dimAmount = 0f;
        window.setAttributes(params);
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Call after construction to dim the screen behind the sheet at half strength, replacing the 0
     * set in initDialogWindows.
     */
    public void setBackgroundDark() {
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.5f;
        window.setAttributes(attr);
    }

    /**
     * 获取布局ID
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

    protected void setText(TextView txtView, CharSequence text) {
        if (txtView == null) {
            return;
        }
        // Null or empty text leaves the view's current text unchanged instead of clearing it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        txtView.setText(text);
    }

    public void dismissProgressDialog(Activity activity) {
        // Failures while dismissing are logged and swallowed; nothing is dismissed once the
        // Activity is finishing or destroyed.
        try {
            if (progressDialog != null && progressDialog.isShowing() && isSafeRunning(activity)) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(Activity activity) {
        // The checks run in order: app in the foreground, Activity alive, no progress dialog
        // already showing. Any failed check makes the call a no-op.
        if (!AppUtils.isForeground(activity)) {
            return;
        }
        if (!isSafeRunning(activity)) {
            return;
        }
        if (null != progressDialog && progressDialog.isShowing()) {
            return;
        }
        // Clears the previous, non-showing dialog before the reference is replaced by the one
        // DialogUtil.progress builds.
        dismissProgressDialog(activity);
        progressDialog = DialogUtil.progress(activity);
    }

    /**
     * 页面是否已存在，用于处理异常情况.
     *
     * @return true 页面存在
     */
    public boolean isSafeRunning(Activity activity) {
        // A null Activity counts as not running rather than throwing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }


    protected void setOnclickListener(View v, View.OnClickListener listener) {
        if (null != v) {
            v.setOnClickListener(listener);
        }
    }

}
