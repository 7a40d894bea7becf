// Replaces XPopup's com.lxj.xpopup.core.AttachPopupView (library not served): a popup placed next
// to the builder's atView (below it, above it when there is no room below, or on the side the
// PopupPosition names), optionally centred on it, shifted by offsetX/offsetY and kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new PopupContainer(context);
    }

    @Override
    protected FrameLayout getContainer() {
        return attachPopupContainer;
    }

    @Override
    protected LayoutParams getContainerLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected PopupAnimator getDefaultAnimator(View contentView) {
        return new ScaleAlphaAnimator(contentView, getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo != null ? popupInfo.atView : null;
        View content = attachPopupContainer;
        if (anchor == null || content.getParent() != this) return;
        int[] anchorPos = new int[2];
        int[] selfPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        getLocationOnScreen(selfPos);
        int ax = anchorPos[0] - selfPos[0];
        int ay = anchorPos[1] - selfPos[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int cw = content.getMeasuredWidth();
        int ch = content.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;
        PopupPosition position = popupInfo.popupPosition;
        int x;
        int y;
        if (position == PopupPosition.Right || position == PopupPosition.Left) {
            x = position == PopupPosition.Right ? ax + aw : ax - cw;
            y = ay + (ah - ch) / 2;
        } else {
            x = popupInfo.isCenterHorizontal ? ax + (aw - cw) / 2 : ax;
            boolean above = position == PopupPosition.Top
                    || (position == null && ay + ah + ch > height && ay - ch >= 0);
            y = above ? ay - ch : ay + ah;
        }
        x += popupInfo.offsetX;
        y += popupInfo.offsetY;
        x = Math.max(0, Math.min(x, width - cw));
        y = Math.max(0, Math.min(y, height - ch));
        content.layout(x, y, x + cw, y + ch);
    }
}
