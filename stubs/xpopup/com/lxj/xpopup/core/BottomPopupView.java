// Replaces XPopup's com.lxj.xpopup.core.BottomPopupView (library not served): a popup whose
// content spans the window width at the bottom and slides up from the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new PopupContainer(context);
    }

    @Override
    protected FrameLayout getContainer() {
        return bottomPopupContainer;
    }

    @Override
    protected LayoutParams getContainerLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View contentView) {
        return new PopupAnimator(contentView, getAnimationDuration()) {
            private float offset() {
                int h = targetView.getMeasuredHeight();
                return h > 0 ? h : targetView.getResources().getDisplayMetrics().heightPixels;
            }

            @Override
            public void initAnimator() {
                targetView.setTranslationY(offset());
            }

            @Override
            public void animateShow() {
                targetView.setTranslationY(offset());
                targetView.animate().translationY(0f).setDuration(animationDuration)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().translationY(offset()).setDuration(animationDuration)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
        };
    }
}
