package com.fenrivel.android.avatalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenrivel.android.im.uikit.component.input.InputLayout;

/**
 * Dialog that hands its touches, taps outside its content and back presses to the fragment that
 * built it.
 * <p>
 * "Outside" is outside the dialog's window. A touch that ends outside the input named by
 * {@link #setGetInputLayoutResId} hides its keyboard and panels, as AvatalkBaseActivity does.
 */
public class OutsideClickDialog extends Dialog {

    public interface OnTouchClickListener {
        void onTouch(MotionEvent ev);
    }

    /** Returns true when it has handled the event. */
    public interface OnClickHandledListener {
        boolean onClick();
    }

    public interface ResIdProvider {
        int getResId();
    }

    private OnTouchClickListener onTouchClickListener;
    private OnClickHandledListener onOutsideClickListener;
    private OnClickHandledListener onBackClickListener;
    private ResIdProvider inputLayoutResId;
    private boolean enablePassThrough;

    public OutsideClickDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Every touch that reaches the dialog, before the dialog handles it. */
    public void setOnTouchClickListener(OnTouchClickListener listener) {
        onTouchClickListener = listener;
    }

    /** A tap outside the content; returning true consumes it. */
    public void setOnOutsideClickListener(OnClickHandledListener listener) {
        onOutsideClickListener = listener;
    }

    /** The back key; returning true consumes it, false lets the dialog cancel as usual. */
    public void setOnBackClickListener(OnClickHandledListener listener) {
        onBackClickListener = listener;
    }

    public void setGetInputLayoutResId(ResIdProvider resId) {
        inputLayoutResId = resId;
    }

    public boolean isEnablePassThrough() {
        return enablePassThrough;
    }

    /** Lets touches go on to the screen below the dialog. */
    public void setEnablePassThrough(boolean enable) {
        enablePassThrough = enable;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (onTouchClickListener != null) {
            onTouchClickListener.onTouch(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isOutside(ev, 0)
                && onOutsideClickListener != null && onOutsideClickListener.onClick()) {
            return true;
        }
        int inputId = inputLayoutResId != null ? inputLayoutResId.getResId() : 0;
        if (ev.getAction() == MotionEvent.ACTION_UP && inputId != 0 && isOutside(ev, inputId)) {
            InputLayout input = findViewById(inputId);
            input.hideSoftInput();
            input.hideInputMoreLayout();
            input.resetFaceEmojiButton();
        }
        if (enablePassThrough) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                return activity.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackClickListener != null && onBackClickListener.onClick()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isOutside(MotionEvent ev, int resId) {
        Window window = getWindow();
        View decor = window != null ? window.getDecorView() : null;
        if (resId == 0) {
            // Window coordinates: outside when beyond the decor view's bounds.
            return decor != null && (ev.getX() < 0 || ev.getY() < 0 || ev.getX() > decor.getWidth() || ev.getY() > decor.getHeight());
        }
        View target = findViewById(resId);
        if (target == null || !target.isShown() || decor == null) {
            return false;
        }
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        decor.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return !rect.contains((int) ev.getX() + location[0], (int) ev.getY() + location[1]);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
