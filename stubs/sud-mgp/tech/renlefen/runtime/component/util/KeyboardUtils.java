// Stand-in for tech.renlefen.runtime.component.util.KeyboardUtils of the mini-game SDK: soft keyboard
// show/hide and a keyboard height listener on a window.
package tech.renlefen.runtime.component.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

public class KeyboardUtils {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    private static final WeakHashMap<Window, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reports the keyboard height (the part of the window's decor view the visible frame leaves out)
     * whenever the window lays out. One listener per window; restoreWindow removes it.
     */
    public static void addKeyboardListener(Context context, Window window, final KeyboardHeightListener listener) {
        restoreWindow(window);
        final View decorView = window.getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                listener.onKeyboardHeightChanged(Math.max(0, decorView.getHeight() - visibleFrame.bottom));
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(window, layoutListener);
    }

    public static void restoreWindow(Window window) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(window);
        if (layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
