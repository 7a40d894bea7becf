// Replaces XPopup's com.lxj.xpopup.impl.FullScreenPopupView (library not served): a popup whose
// content fills the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        fullPopupContainer = new FrameLayout(context);
        fullPopupContainer.setClickable(true);
    }

    @Override
    protected FrameLayout getContainer() {
        return fullPopupContainer;
    }

    @Override
    protected LayoutParams getContainerLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View contentView) {
        return new ScaleAlphaAnimator(contentView, getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter);
    }
}
