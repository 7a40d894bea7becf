// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGAImageView (library not served): an
// ImageView that plays the SVGADrawable it holds frame by frame at the movie's frame rate, for
// `loops` rounds (0 or less: endlessly), reporting steps, repeats, pauses and the end to its
// callback. (Java, so that Kotlin callers can use both `loops = 1` and `setLoops(1)`.)
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode { Backward, Forward, Clear }

    private boolean animating;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;
    private int startFrame;
    private int endFrame;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode == null ? FillMode.Forward : fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != getDrawable()) stopAnimation(false);
        super.setImageDrawable(drawable);
        if (drawable instanceof SVGADrawable) ((SVGADrawable) drawable).setScaleType(getScaleType());
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        SVGADrawable d = svgaDrawable();
        if (d != null && scaleType != null) d.setScaleType(scaleType);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable d = new SVGADrawable(videoItem, dynamicItem != null ? dynamicItem : new SVGADynamicEntity());
        d.setCleared(false);
        setImageDrawable(d);
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range) {
        startAnimation(range, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation(false);
        final SVGADrawable d = svgaDrawable();
        if (d == null) return;
        final int total = d.getVideoItem().getFrames();
        if (total <= 0) return;
        startFrame = Math.max(0, Math.min(range != null ? range.getLocation() : 0, total - 1));
        int last = range != null ? range.getLocation() + range.getLength() - 1 : total - 1;
        endFrame = Math.max(startFrame, Math.min(last, total - 1));
        d.setCleared(false);
        d.setScaleType(getScaleType());
        int frameCount = endFrame - startFrame + 1;
        final ValueAnimator a = reverse ? ValueAnimator.ofInt(endFrame, startFrame) : ValueAnimator.ofInt(startFrame, endFrame);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1L, frameCount * 1000L / Math.max(1, d.getVideoItem().getFPS())));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            d.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) total);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled || animator != animation) return;
                animator = null;
                animating = false;
                if (clearsAfterStop || fillMode == FillMode.Clear) {
                    d.setCleared(true);
                } else if (fillMode == FillMode.Backward) {
                    d.setCurrentFrame(startFrame);
                } else {
                    d.setCurrentFrame(endFrame);
                }
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        animating = true;
        a.start();
    }

    public void pauseAnimation() {
        ValueAnimator a = animator;
        if (a == null) return;
        animator = null;
        a.cancel();
        animating = false;
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
        animating = false;
        SVGADrawable d = svgaDrawable();
        if (clear && d != null) d.setCleared(true);
    }

    /** Shows the given frame; with andPlay the animation goes on from there to the last frame. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable d = svgaDrawable();
        if (d == null) return;
        int total = d.getVideoItem().getFrames();
        if (frame < 0 || frame >= total) return;
        d.setCleared(false);
        d.setCurrentFrame(frame);
        if (andPlay) startAnimation(new SVGARange(frame, total - frame), false);
    }

    public void clear() {
        SVGADrawable d = svgaDrawable();
        if (d != null) d.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
