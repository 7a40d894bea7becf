// Replaces the confetti fork's com.github.jinatonic.confetti.CommonConfetti (the app's fork takes a
// Bitmap for explosion(); the served confetti 1.1.2 only takes colours): oneShot() adds a view to the
// container that throws copies of the bitmap outward from (x, y), lets them fall and fade for a
// second, then removes itself.
package com.github.jinatonic.confetti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public class CommonConfetti {
    private static final int COUNT = 24;
    private static final long DURATION_MS = 1000;

    private final ViewGroup container;
    private final int x;
    private final int y;
    private final Bitmap bitmap;

    private CommonConfetti(ViewGroup container, int x, int y, Bitmap bitmap) {
        this.container = container;
        this.x = x;
        this.y = y;
        this.bitmap = bitmap;
    }

    public static CommonConfetti explosion(ViewGroup container, int x, int y, Bitmap bitmap) {
        return new CommonConfetti(container, x, y, bitmap);
    }

    public void oneShot() {
        final BurstView view = new BurstView(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            view.progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(view);
            }
        });
        animator.start();
    }

    /** Draws every piece at its place for the current progress (0..1). */
    private class BurstView extends View {
        private final float[] vx = new float[COUNT];
        private final float[] vy = new float[COUNT];
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        float progress;

        BurstView(Context context) {
            super(context);
            Random random = new Random();
            float speed = 600f * context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < COUNT; i++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                float v = speed * (0.3f + 0.7f * random.nextFloat());
                vx[i] = (float) Math.cos(angle) * v;
                vy[i] = (float) Math.sin(angle) * v;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null || bitmap.isRecycled()) return;
            float t = progress * DURATION_MS / 1000f;
            float gravity = 900f * getResources().getDisplayMetrics().density;
            paint.setAlpha((int) (255 * (1f - progress)));
            for (int i = 0; i < COUNT; i++) {
                float px = x + vx[i] * t - bitmap.getWidth() / 2f;
                float py = y + vy[i] * t + gravity * t * t / 2f - bitmap.getHeight() / 2f;
                canvas.drawBitmap(bitmap, px, py, paint);
            }
        }
    }
}
