// Replaces XPopup's com.lxj.xpopup.core.CenterPopupView (library not served): a popup whose
// content sits in the middle of the window, at most 80% of the screen width unless the subclass
// says otherwise, and scales in from the centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    /** The subclass's own content (its getImplLayoutId layout), once added. */
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new PopupContainer(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = getPopupImplView();
    }

    @Override
    protected FrameLayout getContainer() {
        return centerPopupContainer;
    }

    @Override
    protected LayoutParams getContainerLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View contentView) {
        return new ScaleAlphaAnimator(contentView, getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
