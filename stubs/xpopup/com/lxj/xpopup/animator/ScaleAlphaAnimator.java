// Replaces XPopup's com.lxj.xpopup.animator.ScaleAlphaAnimator (library not served): scales and
// fades the popup content in from a pivot (centre, left-top or right-top) and back out.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    private static final float START_SCALE = 0.85f;

    public ScaleAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (targetView == null) return;
        targetView.setScaleX(START_SCALE);
        targetView.setScaleY(START_SCALE);
        targetView.setAlpha(0f);
    }

    private void applyPivot() {
        int w = targetView.getMeasuredWidth();
        int h = targetView.getMeasuredHeight();
        if (popupAnimation == PopupAnimation.ScaleAlphaFromLeftTop) {
            targetView.setPivotX(0);
            targetView.setPivotY(0);
        } else if (popupAnimation == PopupAnimation.ScaleAlphaFromRightTop) {
            targetView.setPivotX(w);
            targetView.setPivotY(0);
        } else {
            targetView.setPivotX(w / 2f);
            targetView.setPivotY(h / 2f);
        }
    }

    @Override
    public void animateShow() {
        if (targetView == null) return;
        applyPivot();
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        if (targetView == null) return;
        applyPivot();
        targetView.animate().scaleX(START_SCALE).scaleY(START_SCALE).alpha(0f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
