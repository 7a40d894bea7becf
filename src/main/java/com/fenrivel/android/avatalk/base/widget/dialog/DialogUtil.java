/*
 * Static helpers that build and show the app's standard dialogs: a loading indicator backed by
 * ProgressDialog, and confirm/cancel dialogs inflated from one of three layouts. Each
 * confirm/cancel builder returns null for a null context or a finishing or destroyed Activity.
 * Otherwise it creates a Dialog with DialogTheme and gives its window a transparent background
 * with no dimming. It then fills the title, content and button texts and wires each button to
 * dismiss before calling the caller's listener. Last, it applies cancelable and hands the dialog
 * to showDialog, which may still decline to show it, so a non-null return does not mean the dialog
 * is on screen.
 */
package com.fenrivel.android.avatalk.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

import kotlin.jvm.functions.Function1;

public class DialogUtil {

    /**
     * The message comes from the localized loading string resource.
     */
    public static Dialog progress(Context context) {
        return progress(context, ResourcesUtils.getStr(R.string.loading));
    }

    /**
     * Returns null only for a null context; the ProgressDialog is returned even when showProgress
     * declined to show it because the context is not a live Activity.
     */
    public static Dialog progress(Context context, String text) {
        if (context == null) return null;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.showProgress(text);
        return dialog;
    }

    /**
     * Single-button variant: no top title, a null cancel text and cancelable true, so the cancel
     * button keeps whatever visibility and label the layout gives it.
     */
    public static Dialog showCommonDialog(Context context, String content, String confirmText,
                                          View.OnClickListener confirmListener) {
        return showCommonDialog(context, null, content, null,
                confirmText, true, null, confirmListener);
    }

    /**
     * Same as the single-button variant but not cancelable; with the null cancel text this hides
     * the cancel button, so only confirm remains and the back key does not close the dialog.
     */
    public static Dialog showCommonDialogNotCancel(Context context, String content, String confirmText,
                                                   View.OnClickListener confirmListener) {
        return showCommonDialog(context, null, content, null,
                confirmText, false, null, confirmListener);
    }

    /**
     * The title argument is passed on as topTitle, so it fills the heading view while content
     * fills the body.
     */
    public static Dialog showCommonDialog(Context context, String title, String content,
                                          String confirmText, View.OnClickListener confirmListener) {
        return showCommonDialog(context, title, content, null,
                confirmText, true, null, confirmListener);
    }

    /**
     * Two-button variant without a heading; always cancelable.
     */
    public static Dialog showCommonDialog(Context context, String content,
                                          String cancelText, String confirmText,
                                          View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        return showCommonDialog(context, null, content,
                cancelText, confirmText, true, cancelListener, confirmListener);
    }

    /**
     * topTitle goes to the heading view and title to the content view; each click handler
     * dismisses first, then calls its listener, if non-null, with the clicked view.
     */
    public static Dialog showCommonDialog(Context context, String topTitle, String title,
                                          String cancelText, String confirmText, boolean cancelable,
                                          View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        if (context == null) return null;
        // Showing a window on a finishing or destroyed Activity fails, so the dialog is not built
        // and null is returned.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout is drawn, and
            // dimAmount 0 leaves the content behind undimmed.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);

        }
        // Inflated with a null parent, so the XML root's layout params are not used; showDialog
        // sets the window width afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        dialog.setContentView(view);

        TextView tvCommonTitle = view.findViewById(R.id.tv_common_title);
        TextView tvCommonContent = view.findViewById(R.id.tv_common_content);


        // An empty or null topTitle hides the heading view entirely instead of leaving a blank
        // line.
        if (!TextUtils.isEmpty(topTitle) && tvCommonTitle != null) {
            tvCommonTitle.setVisibility(View.VISIBLE);
            tvCommonTitle.setText(topTitle);
        } else {
            tvCommonTitle.setVisibility(View.GONE);
        }

        // An empty title leaves the content view with the text defined in the layout.
        if (!TextUtils.isEmpty(title) && tvCommonContent != null) {
            tvCommonContent.setText(title);
        }

        TextView tvCommonCancel = view.findViewById(R.id.tv_common_cancel);


        // The cancel button is hidden only when it has no text and the dialog is not cancelable
        if (TextUtils.isEmpty(cancelText) && cancelable == false) {
            tvCommonCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cancelText)) {
            // Example: cancelText "Later" with cancelable false still shows a button labelled
            // Later, while a null cancelText with cancelable true matches neither branch and
            // leaves the layout's default.
            tvCommonCancel.setVisibility(View.VISIBLE);
            tvCommonCancel.setText(cancelText);
        }

        TextView tvCommonConfirm = view.findViewById(R.id.tv_common_confirm);
        // An empty confirmText keeps the layout's default label.
        if (!TextUtils.isEmpty(confirmText)) {
            tvCommonConfirm.setText(confirmText);
        }

        tvCommonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and closes even when no listener was
                // given.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvCommonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        // cancelable governs back-key cancel; the outside-touch flag set here is overwritten with
        // false inside showDialog after show().
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        showDialog(context, dialog);

        return dialog;
    }


    /**
     * Same dialog with a check row: checked sets the initial state, checkListener receives every
     * toggle, and confirmListener receives the state at the moment confirm is tapped. The Boolean
     * returned by either function is ignored.
     */
    public static Dialog showCommonDialogWithCheckBox(Context context, String topTitle, String title,
                                                      String cancelText, String confirmText, boolean cancelable,
                                                      String checkText, boolean checked, Function1<Boolean, Boolean> checkListener,
                                                      View.OnClickListener cancelListener, Function1<Boolean, Boolean> confirmListener) {
        if (context == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);

        }
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout_with_checkbox, null);
        dialog.setContentView(view);

        TextView tvCommonTitle = view.findViewById(R.id.tv_common_title);
        TextView tvCommonContent = view.findViewById(R.id.tv_common_content);
        IconfontTextView iconf_check = view.findViewById(R.id.iconf_check);
        TextView tv_check_text = view.findViewById(R.id.tv_check_text);

        // The check state lives in the icon view's selected flag; the glyph string and color
        // switch with it, primary color for checked and gray for unchecked.
        if (checked) {
            iconf_check.setSelected(true);
            iconf_check.setText(R.string.iconf_selected);
            iconf_check.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
        } else {
            iconf_check.setSelected(false);
            iconf_check.setText(R.string.iconf_select);
            iconf_check.setTextColor(ResourcesUtils.getColor(R.color.color_text_gray));
        }

        iconf_check.setOnClickListener(v -> {
            // Toggles first and then reads isSelected, so the glyph, the color and the value
            // passed to checkListener all reflect the new state.
            iconf_check.setSelected(!iconf_check.isSelected());
            if (iconf_check.isSelected()) {
                iconf_check.setText(R.string.iconf_selected);
                iconf_check.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
            } else {
                iconf_check.setText(R.string.iconf_select);
                iconf_check.setTextColor(ResourcesUtils.getColor(R.color.color_text_gray));
            }
            checkListener.invoke(iconf_check.isSelected());
        });

        tv_check_text.setOnClickListener(v -> {
            // A tap on the label is forwarded as a click on the icon, so it runs the same toggle
            // and callback.
            iconf_check.performClick();
        });

        tv_check_text.setText(checkText);


        if (tvCommonTitle != null) {
            if (!TextUtils.isEmpty(topTitle)) {
                tvCommonTitle.setVisibility(View.VISIBLE);
                tvCommonTitle.setText(topTitle);
            } else {
                tvCommonTitle.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(title) && tvCommonContent != null) {
            tvCommonContent.setText(title);
        }

        TextView tvCommonCancel = view.findViewById(R.id.tv_common_cancel);

        if (TextUtils.isEmpty(cancelText) && cancelable == false) {
            tvCommonCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cancelText)) {
            tvCommonCancel.setVisibility(View.VISIBLE);
            tvCommonCancel.setText(cancelText);
        }

        TextView tvCommonConfirm = view.findViewById(R.id.tv_common_confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            tvCommonConfirm.setText(confirmText);
        }

        tvCommonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvCommonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    // The icon view keeps its selected flag after dismiss, so the last toggled
                    // state is passed.
                    confirmListener.invoke(iconf_check.isSelected());
                }
            }
        });

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        showDialog(context, dialog);

        return dialog;
    }


    /**
     * Same flow as the main showCommonDialog, differing only in the inflated layout; the same view
     * ids are looked up in common_dialog_reverse_layout, so that layout has to define them.
     */
    public static Dialog showCommonReverseDialog(Context context, String topTitle, String title,
                                                 String cancelText, String confirmText, boolean cancelable,
                                                 View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        if (context == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);

        }
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_reverse_layout, null);
        dialog.setContentView(view);

        TextView tvCommonTitle = view.findViewById(R.id.tv_common_title);
        TextView tvCommonContent = view.findViewById(R.id.tv_common_content);


        if (tvCommonTitle != null) {
            if (!TextUtils.isEmpty(topTitle)) {
                tvCommonTitle.setVisibility(View.VISIBLE);
                tvCommonTitle.setText(topTitle);
            } else {
                tvCommonTitle.setVisibility(View.GONE);
            }
        }


        if (!TextUtils.isEmpty(title) && tvCommonContent != null) {
            tvCommonContent.setText(title);
        }

        TextView tvCommonCancel = view.findViewById(R.id.tv_common_cancel);


        if (TextUtils.isEmpty(cancelText) && cancelable == false) {
            tvCommonCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(cancelText)) {
            tvCommonCancel.setVisibility(View.VISIBLE);
            tvCommonCancel.setText(cancelText);
        }

        TextView tvCommonConfirm = view.findViewById(R.id.tv_common_confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            tvCommonConfirm.setText(confirmText);
        }

        tvCommonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        tvCommonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        showDialog(context, dialog);

        return dialog;
    }

    /**
     * Public entry used by every builder here. It returns without showing when the Activity is
     * finishing or AppUtils reports it is not in the foreground, and the caller then holds an
     * unshown dialog.
     */
    public static void showDialog(Context context, Dialog dialog) {
        if (context == null || dialog == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context)))
            return;
        dialog.show();
        // Overrides any earlier setCanceledOnTouchOutside, so an outside touch never dismisses a
        // dialog shown through here; back-key cancel still follows setCancelable.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Fixed width of 300 dp converted to pixels for this context, with the height wrapping the
        // content.
        lp.width = DisplayUtils.dp2px(context, 300f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Variant with a 286.5 dp width and a caller-chosen gravity; it has the same guards and
     * outside-touch rule as the public showDialog.
     */
    private static void showDialog(Context context, Dialog dialog, int gravity) {
        if (context == null || dialog == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context)))
            return;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = DisplayUtils.dp2px(context, 286.5f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * Bottom placement: full width and pinned to the bottom; unlike the other two helpers, it lets
     * an outside touch dismiss the dialog.
     */
    private static void showDialogBottom(Context context, Dialog dialog) {
        if (context == null || dialog == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context)))
            return;
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

}
