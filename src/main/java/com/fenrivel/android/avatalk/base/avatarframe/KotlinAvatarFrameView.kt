/*
 * Shows a circular avatar image centred in the view, with an optional decorative frame from the
 * base dynamic frame view layered over it. The head image is created once during init from XML
 * size attributes and can later be resized or given a new image. The frame is sized as a square
 * from the head's larger side times the frame's scale. setHeadFrame removes any old frame before
 * adding a new one, and frameScale keeps the last scale so resizeView can refit the frame after
 * the head changes size.
 */
package com.fenrivel.android.avatalk.base.avatarframe

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.widget.R

import kotlin.math.max

class KotlinAvatarFrameView constructor(
        context: Context, attrs: AttributeSet? = null
) : KotlinDynamicFrameView(context, attrs) {
    var mHeadImage: ShapeableImageView? = null
    private var frameScale = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KotlinAvatarFrameView)
        // A missing attribute gives -1, which as a layout size means MATCH_PARENT.
        val headerWidth = a.getDimension(R.styleable.KotlinAvatarFrameView_headerWidth, -1f)
        val headerHeight = a.getDimension(R.styleable.KotlinAvatarFrameView_headerHeight, -1f)
        a.recycle()
        addHeadImage(headerWidth, headerHeight)
    }

    private fun addHeadImage(width: Float, height: Float) {
        mHeadImage = ShapeableImageView(context)
        mHeadImage!!.scaleType = ImageView.ScaleType.CENTER_CROP
        mHeadImage!!.shapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.circleImageStyle, R.style.circleImageStyle).build()
        addView(mHeadImage)
        // After addView the parent has assigned layout params, so they can be read here and given
        // the size and centring rule.
        val lp = mHeadImage!!.layoutParams as LayoutParams
        lp.width = width.toInt()
        lp.height = height.toInt()
        lp.addRule(CENTER_IN_PARENT)
        mHeadImage!!.setImageResource(R.mipmap.ic_default_avatar)
        mHeadImage!!.layoutParams = lp
    }

    fun setHeadImage(width: Int, height: Int) {
        if (mHeadImage == null) return
        val lp = mHeadImage!!.layoutParams as LayoutParams
        lp.width = width
        lp.height = height
        mHeadImage!!.setImageResource(R.mipmap.ic_default_avatar)
        mHeadImage!!.layoutParams = lp
    }

    private fun getRateSize(scaleRate: Float): Int {
        if (mHeadImage == null) return 0
        val lp = mHeadImage!!.layoutParams as LayoutParams
        val max = max(lp.width, lp.height)
        // A non-positive scale keeps the head's larger side; e.g. a head of 80x60 with scale 1.5
        // gives a frame of 120x120.
        return if (scaleRate <= 0) max else (max * scaleRate).toInt()
    }

    private fun resizeFrame(scale: Float) {
        val view = view
        // Stored before the null check, so a later resizeView reuses this scale even when no frame
        // view exists yet.
        frameScale = scale
        view?.run {
            val lp = view.layoutParams as LayoutParams
            lp.width = getRateSize(scale)
            lp.height = getRateSize(scale)
            view.layoutParams = lp
            view.requestLayout()
        }
    }

    /**
     * 设置大头像
     * @param url
     */
    fun setHeadImage(url: String?, isMan: Boolean) {
        mHeadImage?.let { KotlinUserViewHelper.setUserIcon(it, url, isMan) }
    }

    /**
     * 设置大头像
     */
    fun setHeadImage(originalUrl: String?, thumbnailUrl: String?) {
        mHeadImage?.let { KotlinUserViewHelper.setUserIcon(it, originalUrl, thumbnailUrl) }
    }

    fun setHeadFrame(frame: AvatarFrame?, clearsAfterDetached: Boolean = true) {
        if (frame == null) {
            clearFrame()
            return
        }
        val url = frame!!.url
        if (TextUtils.isEmpty(url)) {
            clearFrame()
            return
        }
        // Clearing first stops frames from stacking when this is called repeatedly.
        clearFrame()
        addDynamicFrame(url!!, clearsAfterDetached)
        resizeFrame(frame!!.scale!!)
    }

    fun clearFrame() {
        val view = view
        view?.run {
            removeView(view)
        }
    }

    fun setDefaultHead(resID: Int) {
        if (mHeadImage == null) return
        if (resID > 0) mHeadImage!!.setImageResource(resID)
    }


    fun resizeView(scale: Float) {
        if (mHeadImage != null && scale > 0) {
            val lp = mHeadImage!!.layoutParams as LayoutParams
            // e.g. a 100x100 head with scale 0.5 becomes 50x50; with a frameScale of 1.2 the frame
            // then becomes 60x60.
            lp.width = (lp.width * scale).toInt()
            lp.height = (lp.height * scale).toInt()
            mHeadImage!!.layoutParams = lp
        }
        // Runs even when scale <= 0, and keeps the frame's own scale against the head's larger side.
        resizeFrame(frameScale)
    }
}
