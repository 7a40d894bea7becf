// Replaces cn.bingoogolapple.baseadapter.BGAGridDivider of BGABaseAdapter-Android (not served):
// only the factory the app calls. Own implementation: equal spacing around the cells of a grid.
package cn.bingoogolapple.baseadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGAGridDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    private BGAGridDivider(int space) {
        mSpace = space;
    }

    /** Space in px between neighbouring cells; half of it is left on the grid's outer edges. */
    public static BGAGridDivider newInstanceWithSpacePx(int spacePx) {
        return new BGAGridDivider(spacePx);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpace / 2;
        outRect.set(half, half, half, half);
    }
}
