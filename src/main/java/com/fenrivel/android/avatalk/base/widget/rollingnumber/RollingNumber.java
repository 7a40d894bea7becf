package com.fenrivel.android.avatalk.base.widget.rollingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a number whose changed digits roll to their new value, each column on its own (see
 * RollingColumn and RollingColumnManager).
 */
public class RollingNumber extends View {

    private static final long ROLL_DURATION = 600L;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final RollingColumnManager columnManager = new RollingColumnManager(textPaint);
    private ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    private ValueAnimator animator;

    public RollingNumber(Context context) {
        this(context, null);
    }

    public RollingNumber(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingNumber(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(textColor.getDefaultColor());
    }

    @NonNull
    public TextPaint getTextPaint() {
        return textPaint;
    }

    @NonNull
    public String getText() {
        return columnManager.getText();
    }

    /** Rolls the changed digits from the shown text to the new one. */
    public void setText(@NonNull String text) {
        if (animator != null) {
            animator.cancel();
        }
        columnManager.setText(text);
        columnManager.setProgress(0f);
        requestLayout();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROLL_DURATION);
        animator.addUpdateListener(animation -> {
            columnManager.setProgress((Float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    /** Shows the new text at once. */
    public void setTextWithoutAnimation(@NonNull String text) {
        if (animator != null) {
            animator.cancel();
        }
        columnManager.setText(text);
        columnManager.setProgress(1f);
        requestLayout();
        invalidate();
    }

    public void setRollingUp(boolean isUp) {
        columnManager.setRollingUp(isUp);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        columnManager.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    @Nullable
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(@Nullable Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(@NonNull ColorStateList colors) {
        textColor = colors;
        textPaint.setColor(colors.getColorForState(getDrawableState(), colors.getDefaultColor()));
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (textColor != null) {
            textPaint.setColor(textColor.getColorForState(getDrawableState(), textColor.getDefaultColor()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = columnManager.getWidth() + getPaddingLeft() + getPaddingRight();
        int height = columnManager.getHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        columnManager.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
