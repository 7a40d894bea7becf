/*
 * Loading dialog whose content is loading_layout, with one message text view. Every constructor
 * stores the context and inflates the layout. It then sizes the window (wrap width, 90 dp tall,
 * transparent, undimmed, back-cancelable but not on an outside touch) only when the context is a
 * non-finishing Activity. showProgress sets or hides the message and shows the dialog under the
 * same Activity check.
 */
package com.fenrivel.android.avatalk.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.widget.R;

public class ProgressDialog extends Dialog {

    private TextView tvMessage;
    protected View rootView;
    /**
     * Kept for the Activity checks in initDialogWindows and showProgress.
     */
    protected Context mContext;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initViews();
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initViews();
    }

    public ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initViews();
    }

    private void initViews() {
        rootView = View.inflate(mContext, R.layout.loading_layout, null);
        setContentView(rootView);
        tvMessage = rootView.findViewById(R.id.tv);
        initDialogWindows();
    }

    private void initDialogWindows() {
        // For a non-Activity or finishing context none of these settings apply, leaving theme
        // defaults for size, background and cancel behaviour.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = DisplayUtils.dp2px(90f);
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(false);
        }
    }

    public void showProgress(String message) {

        if (tvMessage != null) {
            // An empty or null message hides the text view rather than showing a blank line.
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }

        // The dialog is never shown for a non-Activity context, so such callers hold a dialog that
        // stays hidden.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            this.show();
        }
    }
}
