/*
 * Draws a filled white triangle pointing up, centered horizontally on the bottom edge of its
 * bounds, for use as a pointer. The path is rebuilt whenever the bounds change and filled on each
 * draw. Alpha and color filter changes go to the paint and trigger a redraw.
 */
package com.fenrivel.android.avatalk.ui.home.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.fenrivel.android.avatalk.base.utils.DisplayUtils;

public class IndicatorDrawable extends Drawable {
    Paint paint;
    Path mArrow;

    public IndicatorDrawable() {
        super();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));

        mArrow = new Path();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        mArrow.reset();

        // The base is 16 dp wide on the bottom edge and the apex sits 8 dp above its midpoint. For
        // example, left 0, right 100, bottom 50 and 8 dp equal to 16 px trace (50,50), (66,50),
        // (50,34), (34,50).
        mArrow.moveTo((bounds.left + bounds.right) / 2, bounds.bottom);
        mArrow.lineTo(((bounds.left + bounds.right)) / 2 + DisplayUtils.dp2px(8), bounds.bottom);
        mArrow.lineTo((bounds.left + bounds.right) / 2, bounds.bottom - DisplayUtils.dp2px(8));
        mArrow.lineTo((bounds.left + bounds.right) / 2 - DisplayUtils.dp2px(8), bounds.bottom);
        mArrow.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mArrow, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the triangle is painted and the rest of the bounds stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is fixed at 32 by 16 pixels, while the drawn triangle is derived from
        // the bounds rather than from these values.
        return 32;
    }

    @Override
    public int getIntrinsicHeight() {
        return 16;
    }
}
