/*
 * Base for dialogs using DialogTheme. The constructor inflates the subclass's layout and dims the
 * background at half strength. Its progress-dialog helpers show and dismiss a loading dialog only
 * while the given Activity is in the foreground and alive.
 */
package com.fenrivel.android.avatalk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;

public abstract class BaseDialog extends Dialog {
    protected View mRootView;
    protected Dialog progressDialog;
    public Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        // Runs from the super constructor chain before subclass fields are set, so getLayoutResId
        // must not rely on them.
        initView();
    }

    /**
     * 初始化填充View
     */
    protected void initView() {
        int layoutResId = getLayoutResId();
        // Negative ids are rejected; any other value goes straight to inflation.
        if (layoutResId < 0) {
            throw new RuntimeException("非法的资源ID");
        }
        mRootView = View.inflate(mContext, layoutResId, null);
        setContentView(mRootView);
        initWindow();
    }

    void initWindow() {
        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dims the screen behind the dialog at half strength; this step is skipped when the
            // dialog has no window.
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutResId();

    public View getRootView() {
        return mRootView;
    }

    public void dismissProgressDialog(Activity activity) {
        try {
            if (progressDialog != null && progressDialog.isShowing() && isSafeRunning(activity)) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(Activity activity) {
        // No-op unless the app is in the foreground, the Activity is alive and no progress dialog
        // is already showing.
        if (!AppUtils.isForeground(activity)) {
            return;
        }
        if (!isSafeRunning(activity)) {
            return;
        }
        if (null != progressDialog && progressDialog.isShowing()) {
            return;
        }
        dismissProgressDialog(activity);
        progressDialog = DialogUtil.progress(activity);
    }

    /**
     * 页面是否已存在，用于处理异常情况.
     *
     * @return true 页面存在
     */
    public boolean isSafeRunning(Activity activity) {
        // Requires a non-null activity; a null argument here throws NullPointerException.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

}
