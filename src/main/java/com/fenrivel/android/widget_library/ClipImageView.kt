/*
 * Clips an image view's drawing to a GameClipPath built at the view's size from XML line and
 * corner values, with two corners also settable at run time. The path exists only after the first
 * onSizeChanged, so until then the corner setters just store values and onDraw does not clip.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ClipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var path: GameClipPath? = null

    private var len = 0f
    private var round = 0f

    var lbRound = 0f
        set(value) {
            if (field == value) return
            field = value
            path?.lbRound = field
            invalidate()
        }

    var rtRound = 0f
        set(value) {
            if (field == value) return

            field = value
            path?.rtRound = field
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ClipImageView, defStyleAttr, 0).apply {
            len = getDimension(R.styleable.ClipImageView_clipLine, 0f)
            round = getDimension(R.styleable.ClipImageView_clipRound, 0f)

            // -1 marks an absent attribute and falls back to clipRound; for example, clipRound of
            // 4dp with no clipLbRound gives lbRound the same pixel value, while an explicit 0
            // stays 0.
            var lbRound =
                getDimension(R.styleable.ClipImageView_clipLbRound, -1f)
            var rtRound =
                getDimension(R.styleable.ClipImageView_clipRtRound, -1f)

            if (lbRound < 0f) {
                lbRound = round
            }
            if (rtRound < 0f) {
                rtRound = round
            }
            this@ClipImageView.lbRound = lbRound
            this@ClipImageView.rtRound = rtRound
            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is rebuilt for each size, and the corner values are copied in because they may
        // have been set before any path existed.
        path = GameClipPath(0f, 0f, w.toFloat(), h.toFloat(), len, round).apply {
            this.lbRound = this@ClipImageView.lbRound
            this.rtRound = this@ClipImageView.rtRound
        }
    }

    override fun onDraw(canvas: Canvas?) {
        path?.let {
            canvas?.clipPath(it)
        }
        super.onDraw(canvas)
    }

}
