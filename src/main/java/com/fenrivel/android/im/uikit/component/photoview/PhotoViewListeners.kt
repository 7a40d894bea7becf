package com.fenrivel.android.im.uikit.component.photoview

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/** Told the picture's displayed rectangle after every zoom or move. */
interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}

/** A tap on the picture; x and y are fractions (0..1) of its width and height. */
interface OnPhotoTapListener {
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}

/** A tap anywhere on the view, in view pixels. */
interface OnViewTapListener {
    fun onViewTap(view: View, x: Float, y: Float)
}

/** A fling while the picture is not zoomed; true when handled. */
interface OnSingleFlingListener {
    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
}
