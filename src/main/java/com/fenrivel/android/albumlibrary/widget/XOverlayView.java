package com.fenrivel.android.albumlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.OverlayView;

/**
 * The layer above the album's crop picture: the crop frame, its grid and the dimmed area around
 * it.
 */
public class XOverlayView extends OverlayView {

    public XOverlayView(Context context) {
        super(context);
    }

    public XOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void applyStyle(TypedArray attributes) {
        processStyledAttributes(attributes);
    }
}
