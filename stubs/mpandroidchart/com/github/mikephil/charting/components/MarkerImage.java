// Replaces MPAndroidChart's com.github.mikephil.charting.components.MarkerImage (library not
// served): a drawable drawn with its top-left corner at the highlighted point plus an offset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerImage implements IMarker {
    private final Drawable drawable;
    private float offsetX;
    private float offsetY;

    public MarkerImage(Context context, int drawableResourceId) {
        drawable = context.getResources().getDrawable(drawableResourceId, context.getTheme());
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (drawable == null) return;
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        int left = (int) (posX + offsetX);
        int top = (int) (posY + offsetY);
        drawable.setBounds(left, top, left + w, top + h);
        drawable.draw(canvas);
    }
}
