/*
 * Adds a divider below each RecyclerView item. getItemOffsets reserves mSize pixels under every
 * child, and onDraw fills that gap with mDivider across the list's width inside its horizontal
 * padding.
 */
package com.fenrivel.android.avatalk.ui.add_friends.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public CommonItemDecoration(Drawable divider, int size) {
        mDivider = divider;
        mSize = size;
    }

    /**
     * Default look, taken from the search_line_color colour and the bga_adapter_divider_size
     * dimension.
     */
    public CommonItemDecoration(Context context) {
        this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.search_line_color));
        this.mSize = context.getResources().getDimensionPixelSize(R.dimen.bga_adapter_divider_size);
    }

    /**
     * 设置矩形边界，为当前的ItemDecoration会在当前Item的距离四个边的间距
     * 这里只在Item底部留出分割线的高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mSize);
    }


    /**
     * 绘制非ItemView部分，即在每个Item下方绘制分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);
        // Left and right leave out the list's padding, so the dividers line up with the padded
        // content.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited, so dividers are drawn for the visible rows alone.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //divider 顶部分割处
            int top = child.getBottom() + params.bottomMargin;

            //divider 底部分割处
            int bottom = top + mSize;
            // Each divider starts just past the child's bottom margin and is mSize tall; for
            // example, bottom 200, margin 4 and size 2 give bounds from 204 to 206.
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
