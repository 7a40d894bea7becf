package com.fenrivel.android.avatalk.mvvm.album.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop overlay of the x_ucrop_view layout; it is the album library's overlay view.
 */
public class XOverlayView extends com.fenrivel.android.albumlibrary.widget.XOverlayView {

    public XOverlayView(Context context) {
        super(context);
    }

    public XOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
