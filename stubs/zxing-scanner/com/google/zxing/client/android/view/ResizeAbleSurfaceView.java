// Replaces the MNScan ZXing module's com.google.zxing.client.android.view.ResizeAbleSurfaceView
// (module not in the tree): the camera preview surface, which can be given a fixed size so the
// preview keeps the camera's aspect ratio.
package com.google.zxing.client.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {
    private int fixedWidth;
    private int fixedHeight;

    public ResizeAbleSurfaceView(Context context) {
        this(context, null);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures to width x height from now on; 0 for either goes back to the layout's size. */
    public void resize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
