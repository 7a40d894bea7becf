/*
 * Draws letter group headers for a friend list whose adapter must be a FriendListAdapter, and
 * handles only items of view type 2. getItemOffsets leaves a HEIGHT gap above the items that the
 * adapter marks with isNeedDecoration. onDrawOver paints a band with the upper-cased getCurrent
 * text for the first visible item of each run of equal values. The topmost band is held at the top
 * edge until the next group pushes it up.
 */
package com.fenrivel.android.avatalk.ui.add_friends.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.ui.add_friends.adapter.FriendListAdapter;

public class FriendItemDecorationHeader extends RecyclerView.ItemDecoration {

    /**
     * Band height of 20 dp; TEXTPADDING is the 8 dp inset of the text from the chosen edge.
     */
    public static final int HEIGHT = DisplayUtils.dp2px(20);
    public static final int TEXTPADDING = DisplayUtils.dp2px(8);
    private Paint paint;
    private Paint textPaint;

    public FriendItemDecorationHeader() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F4F5F6"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(DisplayUtils.dp2px(10));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#9B9B9B"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() != null) {
            int postion = parent.getChildAdapterPosition(view);
            // Other view types never get a header gap, and for type 2 items isNeedDecoration
            // decides.
            if (parent.getAdapter().getItemViewType(postion) == 2) {
                //需要首字母Header时留出高度
                if (((FriendListAdapter) parent.getAdapter()).isNeedDecoration(postion)) {
                    outRect.top = HEIGHT;
                }
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left;
        int right;
        int top;
        int bottom;
        left = 0;
        right = parent.getWidth();

        int count = parent.getChildCount();
        // Starts as null, so the first type 2 child with a non-null value always draws a header.
        String previous = null;
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int postion = parent.getChildAdapterPosition(view);
            if (parent.getAdapter().getItemViewType(postion) != 2) {
                continue;
            }
            FriendListAdapter adapter = (FriendListAdapter) parent.getAdapter();
            String current = adapter.getCurrent(postion);
            // 第一个或者和上一个不同时绘制首字母
            if (current != null && !TextUtils.equals(previous, current)) {

                // A band normally fills the gap just above its item, from the item's top minus
                // HEIGHT up to its top; once the item scrolls above HEIGHT, the band is held at 0
                // to HEIGHT.
                top = Math.max(view.getTop(), HEIGHT);
                //画文本 下一个的字母不同 并且需要绘制的文本底部在childView遮盖区域 动态偏移 view的底部
                if (postion + 1 < state.getItemCount() && !current.equals(adapter.getCurrent(postion + 1)) && view.getBottom() < top) {
                    top = view.getBottom();
                }
                bottom = top;
                c.drawRect(left, top - HEIGHT, right, bottom, paint);

                Paint.FontMetrics ff = textPaint.getFontMetrics();
                // Centres the text in the band: with HEIGHT 60, ff.top -28 and ff.bottom 7 the
                // text is 35 tall, so the baseline sits 12.5 + 7 = 19.5 above the band's bottom.
                float baseline = bottom - (HEIGHT - (ff.bottom - ff.top)) / 2 - ff.bottom;
                int px = TEXTPADDING;
                int textX = left + px;
                // Language type 4 moves the text to twice the padding from the right edge; type 1
                // and every other type keep it at the left padding.
                if (LanguageUtil.getInstance().getLanguageType() == 1) {
                    textX = left + px;
                } else if (LanguageUtil.getInstance().getLanguageType() == 4) {
                    textX = right - px * 2;
                }

                c.drawText(current.toUpperCase(), textX, baseline, textPaint);
            }
            // Updated for every type 2 child, so later items of the same group draw nothing;
            // children of other types leave it unchanged.
            previous = current;
        }
    }
}
