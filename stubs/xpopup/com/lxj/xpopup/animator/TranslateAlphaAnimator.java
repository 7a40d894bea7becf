// Replaces XPopup's com.lxj.xpopup.animator.TranslateAlphaAnimator (library not served): slides the
// popup content in from above its place while fading it in, and back out.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAlphaAnimator extends PopupAnimator {

    public TranslateAlphaAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float startY() {
        int h = targetView.getMeasuredHeight();
        return -(h > 0 ? h : targetView.getResources().getDisplayMetrics().heightPixels / 4f);
    }

    @Override
    public void initAnimator() {
        if (targetView == null) return;
        targetView.setAlpha(0f);
        targetView.setTranslationY(startY());
    }

    @Override
    public void animateShow() {
        if (targetView == null) return;
        targetView.setTranslationY(startY());
        targetView.animate().translationY(0f).alpha(1f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        if (targetView == null) return;
        targetView.animate().translationY(startY()).alpha(0f)
                .setDuration(animationDuration).setInterpolator(new DecelerateInterpolator()).start();
    }
}
