package com.example.componentbase.widget.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Container with a rounded, optionally outlined background and a soft shadow under it (buttons
 * and cards of the login and share pages).
 */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(12 * density);
        background.setColor(Color.WHITE);
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        if (getBackground() == null) {
            setBackground(background);
            setElevation(2 * density);
        }
    }

    /** Fill colour of the rounded background. */
    public void setLayoutBackground(int color) {
        background.setColor(color);
        setBackground(background);
    }

    /** Outline colour of the rounded background. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }

    public void setStrokeWidth(int widthPx) {
        strokeWidth = widthPx;
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }

    /** Corner radius of the background in pixels. */
    public void setCornerRadius(float radiusPx) {
        background.setCornerRadius(radiusPx);
        invalidate();
    }
}
