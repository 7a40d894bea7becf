package com.fenrivel.android.avatalk.mvvm.album.widget;

/**
 * The app's name for the album crop page's transform image view; the view itself is the album
 * library's (com.fenrivel.android.albumlibrary.widget), which the shared x_ucrop_view layout
 * inflates under this package's names.
 */
public interface XTransformImageView extends com.fenrivel.android.albumlibrary.widget.XTransformImageView {

    interface TransformImageListener extends com.fenrivel.android.albumlibrary.widget.XTransformImageView.TransformImageListener {
    }
}
