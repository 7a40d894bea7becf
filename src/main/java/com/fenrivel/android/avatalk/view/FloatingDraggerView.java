/*
 * Lets the user drag the first child of this FrameLayout inside its bounds through ViewDragHelper,
 * and on release slides it to the nearer left or right edge. Its edge-snapped position is stored
 * in SPUtils so it survives detach and re-layout. Every layout pass and every observer
 * notification reads the stored pair back and lays the child out there, falling back to the right
 * edge half-way down. All instances share one PositionObservable, and when any of them starts
 * settling every registered instance restores the shared stored position. The child is only known
 * after onAttachedToWindow, so dragging and restoring do nothing before attach.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * OnDraggerListener 监听view的滑动和吸附边缘滑动进行中 true 已停止 false
 */
public class FloatingDraggerView extends FrameLayout implements Observer {
    /**
     * Both keys live in the SPUtils store named after this class's simple name, shared by every
     * instance.
     */
    public static final String KEY_FLOATING_X = "KEY_FLOATING_X";
    public static final String KEY_FLOATING_Y = "KEY_FLOATING_Y";
    private final String TAG = getClass().getSimpleName();
    /**
     * Created in init; onInterceptTouchEvent, onTouchEvent and computeScroll all route to it.
     */
    ViewDragHelper dragHelper;
    /**
     * Taken from child 0 at attach only; every drag, save and restore step skips while it is null,
     * so a child added after attach is not picked up until the next attach.
     */
    private View mFirstChildView;
    /**
     * One observable for all instances, so a settle in one view repositions all attached views.
     */
    PositionObservable observable = PositionObservable.getInstance();

    private OnDraggerListener mOnDraggerListener;

    public FloatingDraggerView(Context context) {
        super(context);
        init();
    }

    public FloatingDraggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingDraggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.i(TAG, "onAttachedToWindow");
        // Only child 0 is tracked; with no children the field is not set and nothing can be
        // dragged.
        if (getChildCount() > 0) {
            mFirstChildView = getChildAt(0);
        }
        // java.util.Observable adds an observer only once, so this second registration after init
        // does not duplicate notifications; it re-registers the view after a detach removed it.
        observable.addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i(TAG, "onDetachedFromWindow");
        // Saving before unregistering makes the position at detach the stored one for the next
        // restore.
        savePosition();
        observable.deleteObserver(this);// 删除观察者
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.i(TAG, "onLayout");
        // Runs after every layout pass so FrameLayout's own placement of the child is replaced by
        // the stored one; without it the child would return to its gravity position on each
        // relayout.
        restorePosition();
    }

    /**
     * Clears the whole preference set of this class, so the next restore falls back to the default
     * right-edge position.
     */
    public static void clearPositionCache() {
        SPUtils.getInstance(FloatingDraggerView.class.getSimpleName()).clear();
    }

    /**
     * Called from every constructor; registers with the shared observable and builds the drag
     * helper whose callback holds all the drag rules.
     */
    void init() {
        LogUtils.i(TAG, "init");
        observable.addObserver(this); // 注册观察者
        //实例化ViewDragHelper，灵敏度为1.0f
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                if(mFirstChildView!=null){
                    if (mOnDraggerListener != null && child == mFirstChildView){
                        // This fires only when the first child is about to be captured.
                        mOnDraggerListener.onEvent(true);
                    }
                    // 判断触摸的View是不是，要拖动的视图。
                    return child == mFirstChildView;
                }else
                    return false;
            }

            //处理垂直滑动，手指在Y轴上的父布局中移动View
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                //解决上下越界问题，当View的Top大于父布局高度减去View自身的高度
                if (top > getHeight() - child.getMeasuredHeight()) {
                    //限制在底部边界
                    top = getHeight() - child.getMeasuredHeight();
                } else if (top < 0) {
                    //当View的top小于0的时候，那就让其为0,代表当前View处于顶部了
                    top = 0;
                }
                return top;
            }

            //处理水平滑动，这个方法和上面是一样的。
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Same clamp as the vertical one: left stays in 0..width-childWidth, e.g. width
                // 1080 and child 200 keep left in 0..880.
                if (left > getWidth() - child.getMeasuredWidth()) {
                    left = getWidth() - child.getMeasuredWidth();
                } else if (left < 0) {
                    left = 0;
                }
                return left;
            }

            //返回垂直拖拽的范围
            @Override
            public int getViewVerticalDragRange(View child) {
                // ViewDragHelper checks touch slop along an axis only when that axis's range is
                // above zero.
                final int result = getMeasuredHeight() - child.getMeasuredHeight();
                return result;
            }

            //返回水平拖拽范围
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Saves on every frame of a drag or settle, so the stored pair follows the child;
                // the stored x is already snapped to an edge, not the raw drag x.
                savePosition();
            }

            /**
             * 松手后开始吸附时通知所有观察者刷新位置；停止时回调 false
             * @param state 0 空闲，1 正在拖拽，2 吸附滑动中
             */
            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // Notifying at the start of settling makes every registered instance, this one
                // included, lay its child out at the stored position, which the saves during the
                // drag keep at the snapped edge and the current y.
                if (state == ViewDragHelper.STATE_SETTLING) {
                    observable.update();
                }

                // Idle follows both a finished settle and a release that needs no slide, and it is
                // where the listener gets false.
                if(state == ViewDragHelper.STATE_IDLE){
                    if(mOnDraggerListener != null){
                        mOnDraggerListener.onEvent(false);
                    }
                }
            }

            //松手时吸附到左右边缘
            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                LogUtils.i(TAG, "liuweile-onViewReleased");

                // Only the first child can be captured, so this check mirrors tryCaptureView.
                if (mFirstChildView != null && releasedChild == mFirstChildView) {//如果松开的是第一个子View
                    //获取得到View的上边距
                    float y = mFirstChildView.getY();
                    //获取得到View的左边距
                    float x = mFirstChildView.getX();
                    float xNew;

                    //判断触摸后的位置，在父布局的左右两边的位置。在左边的话设置左边，在右边的话那就设置右边
                    if (x < (getMeasuredWidth()/2)) {
                        xNew = 0;
                    } else {
                        xNew = getMeasuredWidth() - releasedChild.getMeasuredWidth();
                    }

                    //创建动画，将View从一个位置移动至另一个位置。有一个平滑过渡的效果。
                    dragHelper.smoothSlideViewTo(releasedChild, (int) xNew, (int) y);

                    //刷新以触发 computeScroll 继续动画
                    invalidate();
                }
            }
        });
    }

    /**
     * Stores the edge the child would snap to plus its current y, using the same half-width rule
     * as onViewReleased, so a saved x is always 0 or width-childWidth.
     */
    void savePosition() {
        // 判断左右那边吸附
        if (mFirstChildView != null) {
            float y = mFirstChildView.getY();
            float xNew;
            //判断触摸后的位置，在父布局的左右两边的位置。在左边的话设置左边，在右边的话那就设置右边
            if (mFirstChildView.getX() < (getMeasuredWidth()/2)) {
                xNew = 0;
            } else {
                xNew = getMeasuredWidth() - mFirstChildView.getMeasuredWidth();
            }
            // restorePosition reads these keys back with getFloat, so both sides must keep the
            // float type.
            SPUtils.getInstance(FloatingDraggerView.class.getSimpleName()).put(KEY_FLOATING_X, xNew);
            SPUtils.getInstance(FloatingDraggerView.class.getSimpleName()).put(KEY_FLOATING_Y, y);
        }
    }

    public void restorePosition() {
        if (mFirstChildView == null) return;
        float x = SPUtils.getInstance(FloatingDraggerView.class.getSimpleName()).getFloat(KEY_FLOATING_X, -1);
        float y = SPUtils.getInstance(FloatingDraggerView.class.getSimpleName()).getFloat(KEY_FLOATING_Y, -1);
        // Missing keys read as -1, and any pair with both values below 0 counts as unset.
        // The fallback is the right edge, half-way down. For example, a 1080x1920 parent with a
        // 200x200 child gives x=880, y=960.
        if (x < 0 && y < 0) {
            x = getMeasuredWidth() - mFirstChildView.getMeasuredWidth();
            y = getMeasuredHeight()/2;
        }
        LogUtils.i(TAG, "restorePosition:x=" + x + ";y=" + y);
        // Laying the child out directly bypasses FrameLayout gravity; the child keeps its measured
        // size.
        mFirstChildView.layout((int)x, (int) y, (int) x + mFirstChildView.getMeasuredWidth(), (int) y + mFirstChildView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //将触摸事件传递给ViewDragHelper,此操作必不可少，否则ViewDragHelper无法解析操作
        dragHelper.processTouchEvent(event);
        // The stream is consumed only while a child is captured, so a touch that starts outside
        // the first child is not kept by this view.
        return dragHelper.getCapturedView() != null;
    }

    //平滑滑动未结束时继续刷新
    @Override
    public void computeScroll() {
        // continueSettling(true) defers the final idle state to a posted runnable; each true
        // return asks for another frame until the slide ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        LogUtils.i(TAG, "update");
        // Every attached instance reacts to a notification, so all views sharing the store move to
        // the same stored position.
        if (mFirstChildView != null) {
            restorePosition();
        }
    }

    // 观察者模式，通知所有实例刷新位置
    public static class PositionObservable extends Observable {
        /**
         * Created lazily on first access and then reused for the whole process.
         */
        public static PositionObservable sInstance;

        public static PositionObservable getInstance() {
            if (sInstance == null) {
                sInstance = new PositionObservable();
            }
            return sInstance;
        }

        public void update() {
            // Observable notifies only after setChanged, and notifyObservers clears the flag
            // again, so each call delivers one round of update calls.
            setChanged();
            notifyObservers(); // notifyObservers 源码是要执行 Observer o 的 update 方法
        }

    }

    /**
     * OnDraggerListener 监听view的滑动和吸附边缘滑动进行中 true 已停止 false
     */
    public void setOnDraggerListener(OnDraggerListener listener){
        // Passing null stops the callbacks; both call sites check for null before calling.
        mOnDraggerListener = listener;
    }

    public interface OnDraggerListener{
        void onEvent(boolean isUpgrade);
    }
}
