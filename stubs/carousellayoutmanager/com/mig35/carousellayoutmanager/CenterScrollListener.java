// Replaces carousellayoutmanager's com.mig35.carousellayoutmanager.CenterScrollListener (library
// not served): when a carousel stops scrolling, scrolls on until the nearest item is centred.
package com.mig35.carousellayoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private boolean autoSet = true;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof CarouselLayoutManager)) return;
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        if (!autoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            int offset = carousel.getOffsetToCenter();
            if (offset != 0) {
                if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) recyclerView.smoothScrollBy(offset, 0);
                else recyclerView.smoothScrollBy(0, offset);
            }
            autoSet = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            autoSet = false;
        }
    }
}
