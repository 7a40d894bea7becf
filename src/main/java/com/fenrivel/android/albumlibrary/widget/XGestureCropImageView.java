package com.fenrivel.android.albumlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * The picture of the album's crop page: it is moved, scaled (and, when enabled, rotated) by
 * gestures inside the crop frame and cropped to a file with cropAndSaveImage.
 */
public class XGestureCropImageView extends GestureCropImageView implements XTransformImageView {

    public XGestureCropImageView(Context context) {
        super(context);
    }

    public XGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the picture at imageUri (decoded in the background, no larger than the maximum bitmap
     * size); the crop is written to outputUri.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        setImageUri(imageUri, outputUri, 0, 0);
    }

    void applyStyle(TypedArray attributes) {
        processStyledAttributes(attributes);
    }
}
