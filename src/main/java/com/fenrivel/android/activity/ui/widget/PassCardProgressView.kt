/*
 * Sizes a progress bar image to progress/total of this view's measured width. The width is
 * recomputed when progressValue is set and again in onSizeChanged. Before the first layout
 * measuredWidth is 0, so the bar is drawn 0 px wide until a size arrives.
 */
package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.ViewPassCardProgressBinding
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.ProgressModel

class PassCardProgressView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {
    private var binding = ViewPassCardProgressBinding.inflate(LayoutInflater.from(context), this, true)
    var progressValue: ProgressModel? = null
        set(value) {
            field = value
            // Assigning null keeps the last drawn width.
            if (value != null) {
                updateProgress(value)
            }
        }

    init {
        GlideUtil.loadMiddleImage(context, R.drawable.bg_progress, placeIcon = -1, imageView = binding.progressBar)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgress(progressValue)
    }

    private fun updateProgress(progressModel: ProgressModel?) {
        if (progressModel == null) return
        val pv = binding.progressBar.layoutParams
        // Pixels per unit of progress, computed in float to avoid integer division. Example: width
        // 300, total 10 and progress 4 give s = 30 and a 120 px bar.
        val s = measuredWidth * 1f / progressModel.total
        pv.width = (progressModel.progress * s).toInt()
        // Reassigning layoutParams makes the new width take effect through a fresh layout.
        binding.progressBar.layoutParams = pv
    }
}
