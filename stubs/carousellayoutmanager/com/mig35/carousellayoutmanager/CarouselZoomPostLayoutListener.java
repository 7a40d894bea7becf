// Replaces carousellayoutmanager's com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
// (library not served): shrinks each carousel child by its distance from the centre.
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;

public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {
    private final float scaleMultiplier;

    public CarouselZoomPostLayoutListener() {
        this(0.17f);
    }

    public CarouselZoomPostLayoutListener(float scaleMultiplier) {
        this.scaleMultiplier = scaleMultiplier;
    }

    @Override
    public void transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f - scaleMultiplier * Math.abs(itemPositionToCenterDiff);
        scale = Math.max(0.1f, scale);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
