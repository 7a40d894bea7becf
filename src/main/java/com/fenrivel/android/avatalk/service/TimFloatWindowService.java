/*
 * Bound service that adds the voice-room overlay layout as a floating window as soon as it is
 * created, anchored to the top right. Binding attaches drag and click handling to the popwindow
 * view and returns a TimBinder, which gives the client the service instance. onTouch moves the
 * window on each move and compares the down and up positions with the touch slop to tell a drag
 * from a tap. onDestroy removes the window and unregisters the local broadcast receiver that
 * onCreate registered.
 */
package com.fenrivel.android.avatalk.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.LogUtils;

public class TimFloatWindowService extends Service implements View.OnTouchListener {

    private LayoutInflater inflater;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;
    private View mMainView;
    private TextView mAcceptStatus;
    /**
     * Raw screen position at finger down, compared with mStopX/mStopY at finger up to decide
     * whether the gesture was a drag.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;

    /**
     * Last processed pointer position, advanced after each move so every ACTION_MOVE applies only
     * the new delta.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * Reset on each DOWN and set on UP when movement exceeded the touch slop; onTouch returns it.
     */
    private boolean isMove;
    //是否调用了bind service
    private boolean isServiceBind;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The touch and click handlers are attached only here, so a window shown without any bind
        // cannot be dragged.
        isServiceBind = true;
        initFloating();
        return new TimBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The window is added at creation, before any client binds.
        initWindow();
        IntentFilter intentFilter = new IntentFilter();
        LocalBroadcastManager.getInstance(this).registerReceiver(mTimBroadCastReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceBind = false;
        // Clearing the field makes a late onTouch skip updateViewLayout instead of updating a view
        // that was removed.
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTimBroadCastReceiver);
    }

    private BroadcastReceiver mTimBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void initWindow() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getParams2();
        // With RIGHT gravity, x is the distance from the right edge, so the window starts 40 px
        // from the right and 160 px from the top.
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.x = 40;
        wmParams.y = 160;
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.popwindow_voice_room, null);
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    private WindowManager.LayoutParams getParams2() {
        wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // android 7.0以下，可以采用这种方式来创建
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 要浮动能响应触摸操作，需要设置成这个，这样，只要用户触摸了浮动窗口，这个窗口就能响应
        // 当然，如果像要响应后面的窗口，需要添加其他flags.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // 浮动窗口的宽和高
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    /**
     * 初始化和绑定事件
     */
    private void initFloating() {
        mMainView = mFloatingLayout.findViewById(R.id.popwindow);
        mMainView.setOnTouchListener(this);
        // Setting a click listener makes the view clickable, so it consumes the DOWN and this
        // service keeps receiving the MOVE and UP events.
        mMainView.setOnClickListener(view -> {
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                mTouchStartX = (int) motionEvent.getRawX();
                mTouchStartY = (int) motionEvent.getRawY();
                mStartX = (int) motionEvent.getRawX();
                mStartY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchCurrentX = (int) motionEvent.getRawX();
                mTouchCurrentY = (int) motionEvent.getRawY();
                // x is subtracted because RIGHT gravity measures x leftward; a finger moving 20 px
                // right lowers x by 20, and the window moves right by 20.
                wmParams.x -= mTouchCurrentX - mTouchStartX;
                wmParams.y += mTouchCurrentY - mTouchStartY;
                LogUtils.i("Tim_FloatingListener", " Cx: " + mTouchCurrentX + " Sx: " + mTouchStartX + " Cy: " + mTouchCurrentY + " Sy: " + mTouchStartY);
                if (mFloatingLayout != null) {
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                }
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                break;
            case MotionEvent.ACTION_UP:
                mStopX = (int) motionEvent.getRawX();
                mStopY = (int) motionEvent.getRawY();
                // Compares the screen positions at down and up. A change beyond the touch slop
                // counts as a move.
                int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // With a slop of 24 px, a down at (100,100) and an up at (110,130) differ by 30
                // vertically, so the gesture counts as a drag.
                if (Math.abs(mStartX - mStopX) > touchSlop || Math.abs(mStartY - mStopY) > touchSlop) {
                    isMove = true;
                }
                break;
        }
        // Returns true only on an UP that ends a drag, which consumes it so the view's click does
        // not fire; DOWN and MOVE return false.
        return isMove;
    }

    /**
     * Lets a client in the same process call the service directly through getService.
     */
    public class TimBinder extends Binder {
        public TimFloatWindowService getService() {
            return TimFloatWindowService.this;
        }
    }
}
