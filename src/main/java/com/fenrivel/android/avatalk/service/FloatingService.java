/*
 * Abstract base service that shows one draggable overlay window. The first onStartCommand inflates
 * the subclass layout from getLayoutId and attaches a drag listener to its popwindow view. It then
 * lets setUpView configure the view and adds it through the WindowManager. Later starts do
 * nothing, because isShown guards the window. The drag listener moves the window by updating the
 * shared layoutParams. hidePopupWindow removes the window, and onDestroy calls it.
 */
package com.fenrivel.android.avatalk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

public abstract class FloatingService extends Service {
    /**
     * Set to true on the first start even when the overlay permission is missing and no window is
     * added; hidePopupWindow resets it only when a view exists.
     */
    public Boolean isShown = false;
    /**
     * True from a drag's first ACTION_MOVE until ACTION_UP, so code that reads it can tell a drag
     * from a tap.
     */
    public boolean isMove;
    /**
     * Holds the Intent from the start that showed the window; later starts do not replace it.
     */
    protected Intent intent;
    private View rootView = null;
    private DisplayMetrics dm;
    private int width;
    private int height;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View mMainView;

    /**
     * After the first call, this only returns the superclass result.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isShown) {
            isShown = true;
            this.intent = intent;
            showFloatingWindow();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected abstract int getLayoutId();

    protected abstract void setUpView(final Context context, View view);

    private void showFloatingWindow() {
        // The window is added only on API 23+ when overlay permission has been granted; otherwise
        // nothing is shown and no error is raised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0+
            if (Settings.canDrawOverlays(this)) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                layoutParams = new WindowManager.LayoutParams();
                // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays, so older
                // versions use TYPE_SYSTEM_ALERT instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                layoutParams.format = PixelFormat.RGBA_8888;
                // Not focusable, so keys and the IME stay with the app behind; not touch-modal, so
                // touches outside the window reach the windows beneath it.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindowSize();
                // Starts the window at half the screen width, for example x = 540 on a
                // 1080-pixel-wide display, and y = 0.
                layoutParams.x = width / 2;
                layoutParams.y = 0;
                // The layout must contain a view with id popwindow, because initFloating sets a
                // listener on it before setUpView runs and before the view is added.
                rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
                initFloating();
                setUpView(this, rootView);
                windowManager.addView(rootView, layoutParams);
            }
        }

    }

    private void initFloating() {
        mMainView = rootView.findViewById(R.id.popwindow);
        mMainView.setOnTouchListener(new FloatingOnTouchListener());
    }

    /**
     * Needs windowManager to be set first, so it is only called inside showFloatingWindow, after
     * getSystemService.
     */
    public void getWindowSize() {
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    /**
     * Does nothing if no window is shown or none was ever inflated; it clears isShown so that a
     * later start can show the window again.
     */
    public void hidePopupWindow() {
        LogUtils.d("hide " + isShown + ", " + rootView);
        if (isShown && null != rootView) {
            LogUtils.d("hidePopupWindow");
            windowManager.removeView(rootView);
            isShown = false;
        }
    }

    @Override
    public void onDestroy() {
        hidePopupWindow();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Records the last raw pointer position and adds each move's delta to the window position. For
     * example, a down at (100,200) then a move to (130,190) adds 30 to x and subtracts 10 from y.
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(v, layoutParams);
                    isMove = true;
                    break;
                case MotionEvent.ACTION_UP:
                    isMove = false;
                    break;
            }
            // Returning false lets the view's own touch handling, such as clicks, run as well;
            // later MOVE events reach this listener only if the view consumes the DOWN.
            return false;
        }
    }
}
