/*
 * A FrameLayout that the user can drag inside its parent's bounds and that slides to the left or
 * right edge on release, choosing the side by where the finger lifts. Movement follows raw screen
 * coordinates from one event to the next, and a drag starts only after the finger moves 30 px from
 * the down point. After a release a 2 s delayed runnable sets alpha back to 1, and each new post
 * replaces the pending one. Touches are consumed while dragging or while the view is off both
 * edges; otherwise FrameLayout handles them.
 */
package com.fenrivel.android.avatalk.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class DragFloatLayout extends FrameLayout {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view.
     */
    Handler handler = new Handler();
    /**
     * Only restores full alpha; nothing in this class lowers it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            setAlpha(1);
        }
    };
    /**
     * 记录上次触摸的坐标
     */
    private int lastX, lastY;
    /**
     * 是否正在拖动
     */
    private boolean isDrag;
    /**
     * down的x坐标
     */
    private float downX;
    /**
     * down的y坐标
     */
    private float downY;
    /**
     * 父控件的宽高
     */
    private int parentWidth, parentHeight;
    private ViewGroup parent;


    public DragFloatLayout(Context context) {
        super(context);
    }

    public DragFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                //通知父控件不要拦截我的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // lastX and lastY move with each applied step, while downX and downY stay fixed
                // for the 30 px threshold.
                lastX = rawX;
                lastY = rawY;
                downX = event.getRawX();
                downY = event.getRawY();
                if (getParent() != null) {
                    //获取父控件的大小
                    parent = (ViewGroup) getParent();
                    // Parent size is captured at touch-down, so clamping during the drag uses that
                    // size.
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //当前按下的的x y 坐标
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                float dx = moveX - downX;
                float dy = moveY - downY;
                //计算两点间的触摸距离
                double distance = Math.sqrt(dx * dx + dy * dy);
                //当拖动使距离大于30时，认为是拖动，防止手误操作，提高用户体验
                if (!isDrag && distance < 30) {
                    // Returning here leaves lastX and lastY at the down point, so the first move
                    // past the threshold applies the whole movement since down.
                    return !isNotDrag() || super.onTouchEvent(event);
                }
                // A parent with zero size, i.e. not laid out, disables dragging; the ints compared
                // with 0.2 means 0 or less.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    isDrag = false;
                    return !isNotDrag() || super.onTouchEvent(event);
                }
                isDrag = true;
                int dx1 = rawX - lastX;
                int dy1 = rawY - lastY;
                //这里使用sqrt求平方根
                int distance1 = (int) Math.sqrt(dx1 * dx1 + dy1 * dy1);
                if (distance1 == 0) {
                    // A move event with no change clears isDrag until the next move passes the
                    // threshold.
                    isDrag = false;
                } else {
                    float toX = getX() + dx1;
                    float toY = getY() + dy1;
                    // Clamp keeps the view inside the parent, e.g. parent 1080 wide and view 200
                    // wide gives toX between 0 and 880.
                    if (toX < 0) {
                        toX = 0;
                    } else if (toX > parentWidth - getWidth()) {
                        toX = parentWidth - getWidth();
                    }
                    if (toY < 0) {
                        toY = 0;
                    } else if (toY + getHeight() > parentHeight) {
                        toY = parentHeight - getHeight();
                    }
                    setX(toX);
                    setY(toY);
                    //如果不是拖动事件则不会执行这段
                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A view resting at an edge without a drag only schedules the alpha restore; any
                // other release docks it.
                if (!isNotDrag()) {
                    setPressed(false);
                    moveHide(rawX);
                } else {
                    myRunable();
                }
                break;
        }
        //当按钮被拖动时拦截事件， 否则由按钮自己的onTouch()方法处理
        return !isNotDrag() || super.onTouchEvent(event);
    }

    /**
     * 判断有否拖动
     *
     * @return
     */
    private boolean isNotDrag() {
        // True only when no drag happened and X equals exactly 0 or the right edge position.
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    /**
     * 拖动结束后，判断当前view所处的位置，自动贴边
     */
    private void moveHide(int rawX) {
        // Converts the finger's raw screen X into parent coordinates and compares it against half
        // the parent width to choose the side.
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        // parentWidth is halved with integer division, e.g. parent at screen x 0 and 1080 wide: a
        // finger at 600 docks right, at 500 docks left.
        if (rawX - parentLocation[0] >= parentWidth / 2) {

            // xBy moves by the gap from the current X to the right edge, ending at parentWidth
            // minus the view width.
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
            myRunable();
        } else {

            // Animates the x property to 0 with the same 500 ms decelerating curve as the
            // right-edge case.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.setDuration(500);
            objectAnimator.start();
            myRunable();
        }
    }

    private void myRunable() {
        // Removing first means only the latest post runs, so each call restarts the 2 s wait.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 2000);
    }

}
