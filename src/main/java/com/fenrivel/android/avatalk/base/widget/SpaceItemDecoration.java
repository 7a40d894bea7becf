/*
 * Adds fixed spacing between RecyclerView items along one axis: top offsets in vertical mode and
 * left offsets in horizontal mode. The constructors decide whether the first item gets leading
 * space, whether the last item also gets trailing space, and which axis is used. getItemOffsets
 * applies these choices to each item by its adapter position.
 */
package com.fenrivel.android.avatalk.base.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean showFirstDecoration = true;
    private boolean showLastDecoration = false;
    private boolean isVertical = true;

    /**
     * Gives leading space to every item and no trailing space to the last item, in vertical mode.
     */
    public SpaceItemDecoration(int space) {
        this(false, space);
    }

    public SpaceItemDecoration(int space, boolean showFirstDecoration) {
        this(showFirstDecoration, false, space);
    }

    public SpaceItemDecoration(boolean showLastDecoration, int space) {
        this.space = space;
        this.showLastDecoration = showLastDecoration;
    }

    public SpaceItemDecoration(boolean showFirstDecoration, boolean showLastDecoration, int space) {
        this.space = space;
        this.showLastDecoration = showLastDecoration;
        this.showFirstDecoration = showFirstDecoration;
    }

    /**
     * The last item never gets trailing space with this constructor, since showLastDecoration
     * keeps its default of false.
     */
    public SpaceItemDecoration(int space, boolean showFirstDecoration, boolean isVertical) {
        this.space = space;
        this.showFirstDecoration = showFirstDecoration;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This is the adapter position, not the child index, so the first and last checks follow
        // data order.
        int pos = parent.getChildAdapterPosition(view);
        if (!this.showFirstDecoration && pos == 0) {
//            第一个item不显示间距
            if (isVertical) {
                outRect.top = 0;
            } else {
                outRect.left = 0;
            }
        } else {
//            默认设置 space 大小的间距
            if (isVertical) {
                outRect.top = this.space;
            } else {
                outRect.left = this.space;
            }
//            最后一个的分割线默认不显示,要显示需传true
            if (this.showLastDecoration && pos == state.getItemCount() - 1)
                if (isVertical) {
                    outRect.bottom = this.space;
                } else {
                    outRect.right = this.space;
                }
        }
    }
}
