package com.fenrivel.android.avatalk.view.marqueeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical notice ticker: shows mShowItemCount rows at a time and every few seconds scrolls one page
 * further. The adapter repeats its first page at the end, so on reaching that copy the list jumps
 * back to the top without a visible change. Rows take taps but the list can't be dragged.
 */
public class MarqueeView extends RecyclerView {

    private static final long INTERVAL_MS = 3000;

    private int mShowItemCount = 1;
    private boolean mRunning;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnePage();
            if (mRunning) {
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public MarqueeView(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setNestedScrollingEnabled(false);
    }

    /** Rows shown per page (1 or 2 on the home list). */
    public void setmShowItemCount(int count) {
        mShowItemCount = Math.max(1, count);
        requestLayout();
    }

    public int getmShowItemCount() {
        return mShowItemCount;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        scrollToPosition(0);
        restart();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int h = first.getMeasuredHeight() * mShowItemCount + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), h);
        }
    }

    private void scrollOnePage() {
        Adapter adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        if (adapter == null || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        if (count <= mShowItemCount) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstVisibleItemPosition();
        if (first < 0) {
            return;
        }
        // The last page is the copy of the first one: jump back before moving on.
        if (first + mShowItemCount >= count) {
            llm.scrollToPositionWithOffset(0, 0);
            first = 0;
        }
        View row = llm.findViewByPosition(first);
        int rowHeight = row != null ? row.getHeight() : 0;
        if (rowHeight > 0) {
            smoothScrollBy(0, rowHeight * mShowItemCount);
        } else {
            llm.scrollToPositionWithOffset(Math.min(first + mShowItemCount, count - 1), 0);
        }
    }

    private void restart() {
        removeCallbacks(mScrollTask);
        mRunning = isAttachedToWindow();
        if (mRunning) {
            postDelayed(mScrollTask, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
