/*
 * Shows short user messages, mostly as Snackbars drawn by SnackBarUtils, and every show path first
 * posts its work through BackgroundTasks with the fixed delay below. The toastLongMessage and
 * toastShortMessage methods first move to the UI thread and then call showTop or showTopLong with
 * the application context from BaseApp. Callers pass either text or a string resource id. Empty
 * text and ids that are zero or negative are dropped before anything is posted. Separately, top()
 * builds a custom toast pinned to the top of the screen and keeps one shared instance in mToast.
 */
package com.fenrivel.android.avatalk.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.fenrivel.android.avatalk.base.app.BaseApp;

public class ToastUtil {
    private static final String TOAST_TYPEFACE = "sans-serif-condensed";
    /**
     * Passed as the wait to every postDelayed call in this class, so no message is shown at the
     * instant it is requested.
     */
    private static final int delay = 50;

    /** 去掉累计提示 */

    private static Toast mToast;

    public final static int DURATION_LONG = 3000;

    /**
     * This path takes two hops: runOnUiThread, and then the delayed post inside showTopLong. The
     * result is a LENGTH_LONG Snackbar.
     */
    public static final void toastLongMessage(final String message) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.showTopLong(BaseApp.Companion.getContext(), message);
            }
        });
    }

    /**
     * The id is only checked when it reaches showTopLong, so an id of zero or less still schedules
     * the UI-thread hop and then shows nothing.
     */
    public final static void toastLongMessage(final int textId) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showTopLong(BaseApp.Companion.getContext(), textId);
            }
        });
    }

    /** 短时间显示Toast */
    public static final void toastShortMessage(final int msg) {
        // Goes through showTop, so the message appears as a LENGTH_SHORT Snackbar and not as a
        // Toast.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.showTop(BaseApp.Companion.getContext(), msg);
            }
        });

    }

    /** 短时间显示Toast */
    public static final void toastShortMessage(final String msg) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.showTop(BaseApp.Companion.getContext(), msg);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    @SuppressWarnings("deprecation")
    public static void showToast(int msg) {
        // Resolves the id with ResourcesUtils, then takes the CharSequence path with the short
        // length.
        showToast(ResourcesUtils.getStr(msg));
    }

    /**
     * 短时间显示Toast
     */
    public static void showToast(CharSequence msg) {
        showToast(msg, Snackbar.LENGTH_SHORT);
    }

    /**
     * The length is forwarded unchanged to SnackBarUtils. A null or empty msg queues nothing.
     * toString() runs only when the post fires, so a mutable CharSequence shows whatever it holds
     * at that moment.
     */
    public static void showToast(final CharSequence msg, final int length) {
        if (!TextUtils.isEmpty(msg)) {
            // 延迟一定时间后显示
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                public void run() {
                    SnackBarUtils.showSnackBar(msg.toString(), length);
                }
            }, delay);
        }
    }

    public static void showTop(Context context, CharSequence msg) {
        // The context is only checked for null. The text itself is shown without using it.
        if (!TextUtils.isEmpty(msg) && context != null) {
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SnackBarUtils.showSnackBar(msg.toString(), Snackbar.LENGTH_SHORT);
                }
            }, delay);
        }
    }

    public static void showTop(final Context context, final int resid) {
        // getString runs inside the runnable, so the context must still resolve resources when the
        // delayed post fires.
        if (resid > 0) {
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SnackBarUtils.showSnackBar(context.getString(resid), Snackbar.LENGTH_SHORT);
                }
            }, delay);
        }
    }

    public static void showTopLong(final Context context, final int resid) {
        if (resid > 0) {
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SnackBarUtils.showSnackBar(context.getString(resid), Snackbar.LENGTH_LONG);
                }
            }, delay);
        }
    }

    /**
     * 长时间显示Toast
     */
    public static void showTopLong(Context context, CharSequence msg) {
        if (!TextUtils.isEmpty(msg) && context != null) {
            BackgroundTasks.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SnackBarUtils.showSnackBar(msg.toString(), Snackbar.LENGTH_LONG);
                }
            }, delay);
        }
    }

    /**
     * Returns null when the id is not positive or the context is null, so callers must check the
     * result before using it.
     */
    protected static Toast top(Context context, int resid, int duration) {
        if (resid > 0 && context != null) {
            return top(context, context.getString(resid), duration);
        }
        return null;
    }

    protected static Toast top(Context context, CharSequence msg, int duration) {
        // Cancelling before replacing stops a still-visible earlier toast, so two toasts from this
        // method never stack.
        if (mToast == null) {
            mToast = new Toast(context);
        } else {
            mToast.cancel();
            mToast = new Toast(context);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the toast owns the view and there is no parent to
        // attach it to.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);
        Typeface tp = Typeface.create(TOAST_TYPEFACE, Typeface.NORMAL);
        textView.setTypeface(tp);
        mToast.setView(view);
        // Pins the toast to the top edge, with a vertical offset of 20 dp converted to pixels.
        mToast.setGravity(Gravity.TOP, 0, DisplayUtils.dp2px(20));
        mToast.setDuration(duration);
        // The toast is configured but not shown here. The caller must call show().
        return mToast;
    }

    /**
     * 短时间显示snackbar
     */
    public static void showSnackShortMessage(View view, String msg) {
        showToastMessage(view, msg, Snackbar.LENGTH_SHORT);
    }

    /**
     * 长时间显示snackbar
     */
    public static void showSnackLongMessage(View view, String msg) {
        showToastMessage(view, msg, Snackbar.LENGTH_LONG);
    }

    public static void showSnackLongMessage(View view, String msg, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        showToastMessage(view, msg, Snackbar.LENGTH_LONG, callback);
    }

    /**
     * Unlike the earlier paths, this one takes the caller's view and hands it to SnackBarUtils
     * after the delay.
     */
    protected static void showToastMessage(final View view, final String msg, final int length) {
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                SnackBarUtils.showSnackBar(view, msg, length);
            }
        }, delay);
    }

    /**
     * The callback is forwarded untouched, so any dismiss or show events come from the Snackbar
     * that SnackBarUtils creates.
     */
    protected static void showToastMessage(final View view, final String msg, final int length, final BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                SnackBarUtils.showSnackBar(view, msg, length, callback);
            }
        }, delay);
    }

    /**
     * 显示带动作的提示，默认使用强调色
     */
    public static void showSnackActionMessage(View view, String msg, final String action, final View.OnClickListener actionListener) {
        // The accent color is read when this method is called, not when the delayed post runs.
        showSnackActionMessage(view, msg, action, ResourcesUtils.getColor(R.color.colorAccent), actionListener);
    }

    /**
     * 显示带动作的提示
     */
    public static void showSnackActionMessage(final View view, final String msg, final String action,
                                              final int color, final View.OnClickListener actionListener) {
        // The action text, color and listener are captured here and passed on only after the
        // delay.
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                SnackBarUtils.showActionSnackBar(view, msg, action, color, actionListener);
            }
        }, delay);
    }
}
