package com.fenrivel.android.avatalk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.android.avatalk.base.activity.ActivityManage;

/**
 * Watches the soft keyboard of the screen in front: the visible height of its window shrinking by more
 * than a fifth of the screen counts as the keyboard showing, growing back as it hiding. One listener at
 * a time; a new one replaces the last.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private static View sRootView;
    private static ViewTreeObserver.OnGlobalLayoutListener sLayoutListener;

    /** Listens on the screen now in front. */
    public static void setListener(OnSoftKeyBoardChangeListener listener) {
        setListener(ActivityManage.getInstance().getCurrentActivity(), listener);
    }

    /** Listens on activity's window. */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        release();
        if (activity == null || listener == null) {
            return;
        }
        final View rootView = activity.getWindow().getDecorView();
        final int[] visibleHeight = {visibleHeight(rootView)};
        sLayoutListener = () -> {
            int height = visibleHeight(rootView);
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
                return;
            }
            int threshold = rootView.getResources().getDisplayMetrics().heightPixels / 5;
            int diff = visibleHeight[0] - height;
            if (diff > threshold) {
                listener.keyBoardShow(diff);
                visibleHeight[0] = height;
            } else if (-diff > threshold) {
                listener.keyBoardHide(-diff);
                visibleHeight[0] = height;
            }
        };
        sRootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(sLayoutListener);
    }

    /** Stops listening. */
    public static void release() {
        if (sRootView != null && sLayoutListener != null) {
            sRootView.getViewTreeObserver().removeOnGlobalLayoutListener(sLayoutListener);
        }
        sRootView = null;
        sLayoutListener = null;
    }

    private static int visibleHeight(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return r.height();
    }
}
