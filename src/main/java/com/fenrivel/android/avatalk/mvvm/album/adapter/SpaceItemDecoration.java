package com.fenrivel.android.avatalk.mvvm.album.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a list or grid: horizontalSpace after each item on its end side, verticalSpace
 * under each item. With includeEdge the first item also gets the gaps on its start and top side
 * and the last one keeps its end gap; without it the last item gets no end gap. bottomMargin is
 * added under the last item only (room above a floating button). End and start follow the layout
 * direction.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private int bottomMargin = 0;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean first = position == 0;
        boolean last = position == count - 1;
        int start = includeEdge && first ? horizontalSpace : 0;
        int end = last && !includeEdge ? 0 : horizontalSpace;
        int top = includeEdge && first ? verticalSpace : 0;
        int bottom = verticalSpace + (last ? bottomMargin : 0);
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, top, start, bottom);
        } else {
            outRect.set(start, top, end, bottom);
        }
    }
}
