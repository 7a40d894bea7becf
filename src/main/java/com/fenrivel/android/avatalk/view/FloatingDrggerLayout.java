/*
 * Moves the whole layout with the finger once a touch travels more than 30 px, clamped to the
 * parent size seen at the last layout. On release or cancel it animates to the parent's left or
 * right edge, chosen by which half the finger is in. Interception waits for that threshold, so
 * children still receive taps, and onTouchEvent also handles touches no child took. Position
 * changes go through setX and setY, so only the view's translation moves while its layout bounds
 * stay put.
 */
package com.fenrivel.android.avatalk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.fenrivel.android.avatalk.base.utils.LogUtils;

/**
 * 可拖动的浮动View
 */

public class FloatingDrggerLayout extends FrameLayout {
    /**
     * Cached in onLayout and read by the clamps and moveHide; both stay 0 until a layout with a
     * parent.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Set on the first MOVE this method sees and reset only when a DOWN reaches onTouchEvent;
     * while true, every event is consumed here.
     */
    private boolean isDrag;
    private Context mContext;
    /**
     * Raw down point used only for the interception distance.
     */
    private float mInterceptDownX;
    private float mInterceptDownY;
    private float mDownX = 0;//手指落下时的x坐标
    private float mDownY = 0;//手指落下时的y坐标

    public FloatingDrggerLayout(Context context) {
        super(context);
        init(context,null);
    }

    public FloatingDrggerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public FloatingDrggerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Descendants cannot take focus, so focus stays on this layout rather than on a child.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        //获取父布局的高度和宽度
        ViewGroup container = ((ViewGroup)getParent());
        if (container != null) {
            // Parent size is read only on this view's own layouts, so a parent resize is seen once
            // this view is laid out again.
            parentHeight = container.getHeight();
            parentWidth = container.getWidth();
            LogUtils.i("lwl", "parentWidth=" + parentWidth + ";parentHeight=" + parentHeight);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int event = ev.getActionMasked();
        float x = ev.getRawX();
        float y = ev.getRawY();

        switch (event){
            case MotionEvent.ACTION_DOWN:
                mInterceptDownX = x;
                mInterceptDownY = y;
                LogUtils.i("lwl", "onInterceptTouchEvent——down");
                break;
            case MotionEvent.ACTION_CANCEL:
            // Up or cancel before the threshold returns false, leaving the tap to the child.
            case MotionEvent.ACTION_UP:
                LogUtils.i("lwl", "onInterceptTouchEvent——up");
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.i("lwl", "onInterceptTouchEvent——move");
                double sqrt = Math.sqrt((x - mInterceptDownX) * (x - mInterceptDownX) + (y - mInterceptDownY) * (y - mInterceptDownY));
                // The first MOVE beyond 30 px of the down point takes over the gesture, and later
                // events go to onTouchEvent. Raw screen coordinates keep the distance independent
                // of this view's own movement.
                if (sqrt > 30) {
                    return true;
                }

                break;

        }

        return intercept;
    }

    //处理拖动后的响应事件，实时监听手指的触摸点，来设置父布局的跟随触摸点的变换
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getActionMasked();
        float xPos = event.getRawX();
        float yPos = event.getRawY();
        float valueX;
        float valueY;

        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.i("lwl", "onTouchEve——down");
                // A DOWN arrives here when no child handled it, which starts a fresh,
                // not-yet-dragging gesture.
                isDrag = false;
                mDownX = xPos;
                mDownY = yPos;
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("lwl", "onTouchEvent——up");
                // The edge is picked from the finger's raw x, not from the view's position.
                moveHide(xPos);
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.i("lwl", "onTouchEvent——up");
                moveHide(xPos);
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                LogUtils.i("lwl", "onTouchEvent——move");
                valueX = getMoveX(xPos);
                valueY = getMoveY(yPos);
                LogUtils.i("liu", "event-point:x=" + xPos + ";valueX=" + valueX + "---y=" + yPos + ";valueY=" + valueY);
                setX(valueX);
                setY(valueY);

                break;

        }
        // Once dragging, the event is consumed; before that FrameLayout's default handling
        // decides, which returns true for a clickable layout.
        if (isDrag){
            return true;
        }else return super.onTouchEvent(event);
    }

    /**
     * 处理拖动后的偏移量，使其不越界
     */
    private float getMoveX(float xPos) {
        float valueX = 0;
        // Raw x between 0 and half the width also stays 0, because neither branch assigns it.
        if (xPos < 0) {
            valueX = 0;
        } else if (xPos > getMeasuredWidth()/2) {
            // 布局宽度 小于 屏幕宽度，则取最大值，防止右侧越界
            if (xPos > (parentWidth - getMeasuredWidth() / 2)) {
                valueX = parentWidth - getMeasuredWidth();
            } else {//让View中心跟随手指
                // This centres the view horizontally on the finger. With parentWidth 1080 and
                // width 200, finger x 500 gives 400, x 1000 clamps to 880, and x at most 100 gives
                // 0.
                valueX = xPos - (getMeasuredWidth()/2);
                if (valueX < 0) {
                    valueX = 0;
                }
            }

        }
        return valueX;
    }

    private float getMoveY(float yPos) {
        float valueY = 0;
        if (yPos < 0) {
            valueY = 0;
        } else if (yPos > getMeasuredHeight()) {
            // 布局高度 小于 屏幕高度，则取最大值，防止下侧越界
            if (yPos > parentHeight) {
                valueY = parentHeight - getMeasuredHeight();
            } else {
                // The view's bottom follows the finger. With parentHeight 1920 and height 200,
                // finger y 1000 gives 800, y 2000 clamps to 1720, and y at most 200 gives 0.
                valueY = yPos - getMeasuredHeight();

                if (valueY < 0) {
                    valueY = 0;
                }
            }
        }
        return valueY;
    }

    /**
     * 松手后吸附到左右边缘.
     */
    private void moveHide(float xPos) {
        // parentWidth / 2 is integer division, e.g. 1081 gives 540, and an x exactly at that value
        // goes right.
        if(xPos >= (parentWidth / 2)) { // 布局右侧
                // xBy adds the gap to the right edge, so the view ends at parentWidth - width:
                // parent 1080, width 200 and x 300 move by 580 to 880.
                animate().setInterpolator(new DecelerateInterpolator()).setDuration(400)
                        .xBy(parentWidth  - getWidth() - getX()).start();
        }else{// 布局左侧
            // Animates the x property from the current x to 0 over 400 ms with deceleration, the
            // same end state as setX(0).
            ObjectAnimator outAnimation = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            outAnimation.setInterpolator(new DecelerateInterpolator());
            outAnimation.setDuration(400);
            outAnimation.start();
        }
    }



}
