// Replaces carousellayoutmanager's com.mig35.carousellayoutmanager.CarouselLayoutManager (library
// not served): a RecyclerView layout manager that lines the items up around a centred item along
// one axis (optionally as an endless circle), scrolls them, lets a PostLayoutListener transform each
// child by its distance from the centre and reports when another item comes to the centre.
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Told the adapter position of the item that came to the centre. */
    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /** Transforms a laid-out child by its distance (in items) from the centre. */
    public abstract static class PostLayoutListener {
        public abstract void transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private boolean circleLayout;
    private PostLayoutListener postLayoutListener;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private float scrollOffset;
    private int itemSize;
    private int lastCenter = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void setCircleLayout(boolean circleLayout) {
        this.circleLayout = circleLayout;
        requestLayout();
    }

    public void addOnItemSelectionListener(@NonNull OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public void removeOnItemSelectionListener(@NonNull OnCenterItemSelectionListener listener) {
        selectionListeners.remove(listener);
    }

    /** Adapter position of the item nearest to the centre, or NO_POSITION when there is none. */
    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0 || itemSize == 0) return RecyclerView.NO_POSITION;
        int index = Math.round(scrollOffset / itemSize);
        return circleLayout ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    /** Pixels to scroll so that the item nearest to the centre is exactly centred. */
    int getOffsetToCenter() {
        if (itemSize == 0) return 0;
        return Math.round(Math.round(scrollOffset / itemSize) * (float) itemSize - scrollOffset);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0) return;
        scrollOffset = (float) position * itemSize;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (itemSize == 0) {
            scrollToPosition(position);
            return;
        }
        int delta = Math.round(position * (float) itemSize - scrollOffset);
        if (orientation == HORIZONTAL) recyclerView.smoothScrollBy(delta, 0);
        else recyclerView.smoothScrollBy(0, delta);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemSize == 0) return 0;
        float target = scrollOffset + delta;
        if (!circleLayout) target = Math.max(0f, Math.min(target, (float) (getItemCount() - 1) * itemSize));
        int consumed = Math.round(target - scrollOffset);
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            lastCenter = RecyclerView.NO_POSITION;
            return;
        }
        if (itemSize == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(probe) : getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
            if (itemSize <= 0) itemSize = 1;
        }
        if (!circleLayout) scrollOffset = Math.max(0f, Math.min(scrollOffset, (float) (state.getItemCount() - 1) * itemSize));
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int extent = orientation == HORIZONTAL ? getWidth() : getHeight();
        float center = scrollOffset / itemSize;
        int reach = (int) Math.ceil(extent / 2f / itemSize) + 1;
        if (circleLayout) reach = Math.min(reach, (count - 1) / 2);
        int first = (int) Math.floor(center) - reach;
        int last = (int) Math.ceil(center) + reach;
        int centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        int centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        for (int i = first; i <= last; i++) {
            int position = circleLayout ? Math.floorMod(i, count) : i;
            if (position < 0 || position >= count) continue;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            float diff = i - center;
            int shift = Math.round(diff * itemSize);
            int left = orientation == HORIZONTAL ? centerX - w / 2 + shift : centerX - w / 2;
            int top = orientation == VERTICAL ? centerY - h / 2 + shift : centerY - h / 2;
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            // the centre item draws above its neighbours
            child.setTranslationZ(-Math.abs(diff));
            if (postLayoutListener != null) postLayoutListener.transformChild(child, diff, orientation);
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) recycler.recycleView(holder.itemView);
        int centerPosition = getCenterItemPosition();
        if (centerPosition != lastCenter) {
            lastCenter = centerPosition;
            for (OnCenterItemSelectionListener listener : new ArrayList<>(selectionListeners)) {
                listener.onCenterItemChanged(centerPosition);
            }
        }
    }
}
