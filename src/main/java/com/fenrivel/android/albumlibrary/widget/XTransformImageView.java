package com.fenrivel.android.albumlibrary.widget;

import com.yalantis.ucrop.view.TransformImageView;

/**
 * An image view of the album's crop page that reports the loading and transforming of its
 * picture (implemented by {@link XGestureCropImageView}).
 */
public interface XTransformImageView {

    /** Told when the picture has loaded or failed, and when it is rotated or scaled. */
    interface TransformImageListener extends TransformImageView.TransformImageListener {
    }

    void setTransformImageListener(TransformImageView.TransformImageListener listener);
}
