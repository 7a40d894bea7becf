/*
 * Inflates a layout with a single text view and shows the time left until an expiry time. It shows
 * either a days-left text or, on the last day of a daily item, a countdown updated every second by
 * a CountDownTimer. initCountDownTime starts the display and cancels any timer already running.
 * Detaching cancels a running timer and sets mResumeOnAttach, so reattaching starts a fresh timer
 * from the time then remaining. The listener's onFinish runs when the timer ends.
 */
package com.fenrivel.android.avatalk.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.listener.OnCountDownListener;

public class CountDownTimeView extends LinearLayout {

    private TextView tvCountDownTime;
    private Activity mContext;
    private CountDownTimer timer;
    private OnCountDownListener onCountDownListener;
    private long mExpireTime;
    private boolean mResumeOnAttach;

    public CountDownTimeView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context != null) {
            // Requires the view's context to be an Activity; any other context fails this cast.
            mContext = (Activity) getContext();
            inflate(mContext, R.layout.view_count_down_time, this);
            tvCountDownTime = (TextView) findViewById(R.id.tv_count_down_time);
        }
    }

    public void initCountDownTime(long expire_time, boolean isDayly){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        // Clearing the flag stops a later reattach from restarting a timer for the previous
        // expiry.
        mResumeOnAttach = false;
        mExpireTime = expire_time;
        // An expiry of 0 or less leaves the text unchanged.
        if(expire_time > 0 && tvCountDownTime != null){
            int dayLeft = TimeUtils.dayLeft(expire_time);
            // Only a daily item with one day left counts down by the second; otherwise, e.g.
            // dayLeft 3, the text is 3 followed by the days_left string.
            if(dayLeft == 1 && isDayly){
                startTimer(TimeUtils.timeLeft(expire_time));
            }else {
                updateCountDownTime(dayLeft + ResourcesUtils.getStr(R.string.days_left));
            }
        }
    }

    private void startTimer(long expire_time){
        timer = new CountDownTimer(expire_time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, e.g. 59999 ms shows as 59 seconds.
                String s = TimeUtils.secondToTime((int) (millisUntilFinished / 1000));
                updateCountDownTime(s);
            }

            @Override
            public void onFinish() {
                // Nulling the timer lets onAttachedToWindow and initCountDownTime treat the
                // countdown as finished.
                timer = null;
                if(onCountDownListener != null){
                    onCountDownListener.onFinish();
                }
            }
        }.start();
    }

    private void updateCountDownTime(String expireTime) {
        if(tvCountDownTime  != null){
            tvCountDownTime.setText(expireTime);
        }
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer null check prevents a second timer from running alongside one already started.
        if(mResumeOnAttach && timer == null){
            mResumeOnAttach = false;
            startTimer(TimeUtils.timeLeft(mExpireTime));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running timer sets the resume flag, so a finished countdown or a days-left text
        // is not restarted on attach.
        if(timer != null){
            timer.cancel();
            timer = null;
            mResumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }
}
