/*
 * Data binding adapter for the bindNftAvatar attribute. It loads the URL, which may be null, into
 * a ShapeableImageView through GlideUtil.loadSmallImage, with default_meeting_avatar as its
 * drawable argument.
 */
package com.fenrivel.android.avatalk.base.ext

import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.widget.R

@BindingAdapter(value =["bindNftAvatar"],requireAll = false)
fun bindNftAvatar(shapeableImage: ShapeableImageView, url: String?) {
    GlideUtil.loadSmallImage(
        shapeableImage.context,
        url,
        null,
        null,
        R.drawable.default_meeting_avatar,
        shapeableImage
    )
}
