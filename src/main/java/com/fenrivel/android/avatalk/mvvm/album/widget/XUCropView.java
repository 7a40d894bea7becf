package com.fenrivel.android.avatalk.mvvm.album.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The album library's crop area, giving its two views under this package's types (the
 * x_ucrop_view layout inflates them as such).
 */
public class XUCropView extends com.fenrivel.android.albumlibrary.widget.XUCropView {

    public XUCropView(Context context) {
        super(context);
    }

    public XUCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XUCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public XGestureCropImageView getCropImageView() {
        return (XGestureCropImageView) super.getCropImageView();
    }

    @Override
    public XOverlayView getOverlayView() {
        return (XOverlayView) super.getOverlayView();
    }
}
