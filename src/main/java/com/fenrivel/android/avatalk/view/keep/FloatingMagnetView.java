package com.fenrivel.android.avatalk.view.keep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating window that follows the finger and, when let go, slides to the nearer side edge of its
 * container. A tap (no drag) is reported as onClick, {@link #onRemove()} as onClose.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long MOVE_TO_EDGE_MS = 200;

    private MagnetViewListener mMagnetViewListener;
    private final int mTouchSlop;
    private float mDownRawX, mDownRawY;
    private float mStartX, mStartY;
    private boolean mDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    /** Reports the close request; the owner (FloatingView) takes the view out of its container. */
    public void onRemove() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClose(this);
        }
    }

    protected void dealClickEvent() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children (the close button) keep their taps; a drag is taken over by this view.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return isDrag(ev);
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || isDrag(event)) {
                    mDragging = true;
                    moveTo(mStartX + event.getRawX() - mDownRawX, mStartY + event.getRawY() - mDownRawY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else {
                    dealClickEvent();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    moveToEdge();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent event) {
        mDownRawX = event.getRawX();
        mDownRawY = event.getRawY();
        mStartX = getX();
        mStartY = getY();
        mDragging = false;
        animate().cancel();
    }

    private boolean isDrag(MotionEvent event) {
        return Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop;
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    /** Slides to the left or right edge of the container, whichever is nearer. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(MOVE_TO_EDGE_MS).start();
    }
}
