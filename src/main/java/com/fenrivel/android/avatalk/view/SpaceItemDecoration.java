/*
 * Adds a fixed gap before each RecyclerView item: above it in vertical lists, or to its left in
 * horizontal ones. The gap before the first item can be left out.
 */
package com.fenrivel.android.avatalk.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    //是否显示头部衬垫
    private boolean showFirstDecoration = true;

    private boolean isVertical = true;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(int space, boolean showFirstDecoration) {
        this.space = space;
        this.showFirstDecoration = showFirstDecoration;
    }

    public SpaceItemDecoration(int space, boolean showFirstDecoration, boolean isVertical) {
        this.space = space;
        this.showFirstDecoration = showFirstDecoration;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // Only top or left is set, and other sides stay as the superclass left them. With space 10
        // and showFirstDecoration false, item 0 gets 0 and item 1 gets 10; a view with no adapter
        // position (-1) still gets the gap.
        if(showFirstDecoration == false && position == 0){
            if(isVertical){
                outRect.top = 0;
            } else{
                outRect.left = 0;
            }
        }else {
            if(isVertical){
                outRect.top = space;
            } else{
                outRect.left = space;
            }
        }
    }
}
