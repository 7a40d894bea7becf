package com.fenrivel.android.avatalk.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Radio group (e.g. daily / weekly / monthly tabs) whose checked button sits on a rounded
 * highlight that slides over to the newly checked button.
 */
public class SwitchAnimationRadioGroup extends RadioGroup {

    private static final long SLIDE_DURATION = 200L;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicator = new RectF();
    private OnCheckedChangeListener outerListener;
    private ValueAnimator animator;
    private boolean hasIndicator;

    public SwitchAnimationRadioGroup(Context context) {
        this(context, null);
    }

    public SwitchAnimationRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        super.setOnCheckedChangeListener((group, checkedId) -> {
            slideTo(findViewById(checkedId));
            if (outerListener != null) {
                outerListener.onCheckedChanged(group, checkedId);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        outerListener = listener;
    }

    /** Colour of the sliding highlight. */
    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (animator == null || !animator.isRunning()) {
            View checked = findViewById(getCheckedRadioButtonId());
            if (checked != null) {
                indicator.set(checked.getLeft(), checked.getTop(), checked.getRight(), checked.getBottom());
                hasIndicator = true;
            }
        }
    }

    private void slideTo(View target) {
        if (target == null) {
            return;
        }
        final RectF from = new RectF(indicator);
        final RectF to = new RectF(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        if (animator != null) {
            animator.cancel();
        }
        if (!hasIndicator || from.isEmpty()) {
            indicator.set(to);
            hasIndicator = true;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SLIDE_DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            indicator.set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hasIndicator && !indicator.isEmpty()) {
            float radius = indicator.height() / 2f;
            canvas.drawRoundRect(indicator, radius, radius, indicatorPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
