package com.fenrivel.android.avatalk.mvvm.album.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop picture of the x_ucrop_view layout; it is the album library's gesture crop view.
 */
public class XGestureCropImageView extends com.fenrivel.android.albumlibrary.widget.XGestureCropImageView
        implements XTransformImageView {

    public XGestureCropImageView(Context context) {
        super(context);
    }

    public XGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
