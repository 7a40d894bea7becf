/*
 * Shows an image with a circular upload progress ring, a cover, a tip text and an optional border.
 * Callers load the picture with updateImg, switch between three visibility states with
 * updateStatus, feed the ring with updateProgress while uploading, and use setErrorImgTip to enter
 * the error state with a message.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.example.base.R
import com.example.base.databinding.ViewImageUploadLayoutBinding
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

class ImageUploadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewImageUploadLayoutBinding by ViewGroupViewBinding(
        ViewImageUploadLayoutBinding::class.java, LayoutInflater.from(context)
    )


    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_upload_layout, this, true)
    }

    fun updateProgress(progress: Int, maxProgress: Int) {
        // maxProgress is set before progress so the clamp below and the ring share one limit; e.g.
        // with max 100, progress 150 shows 100 and -5 shows 0.
        binding.circleProgress.maxProgress = maxProgress
        binding.circleProgress.progress = progress.let {
            when {
                it <= 0 -> 0
                it >= maxProgress -> maxProgress
                else -> it
            }
        }
    }

    /**
     * 更新状态
     * @param status 1 正常状态 2 上传中 3 上传失败，显示图片警示
     */
    fun updateStatus(status: Int = STATUS_NORMAL) {
        // Values other than the three constants change nothing. NORMAL makes the progress layout
        // GONE so it takes no space, while ERROR makes it INVISIBLE so it keeps its space.
        when (status) {
            STATUS_NORMAL -> {
                binding.progressLayout.isGone = true
                binding.imgTip.isInvisible = true
                binding.imgCover.isInvisible = true
            }
            STATUS_UPLOADING -> {
                binding.progressLayout.isVisible = true
                binding.imgCover.isVisible = true
                binding.imgTip.isInvisible = true
            }
            STATUS_ERROR -> {
                binding.progressLayout.isInvisible = true
                binding.imgTip.isVisible = true
                binding.imgCover.isInvisible = true

            }
        }
    }

    /**
     * 显示错误提示
     * @param tipMsg 错误提示
     */
    fun setErrorImgTip(tipMsg: String?) {
        // A null or empty message leaves the status and text as they were.
        if (tipMsg.isNullOrEmpty().not()) {
            updateStatus(STATUS_ERROR)
            binding.imgTip.text = tipMsg
        }
    }

    /**
     * 更新图片
     * @param img 图片信息
     */
    fun updateImg(img: String?) {
        // A null or empty path skips loading, so any image already shown stays.
        if (img.isNullOrEmpty().not()) {
            GlideUtil.loadMiddleImage(
                context, img, imageView = binding.img, placeIcon = R.drawable.image_holder
            )
        }
    }

    /**
     * 设置图片边框和尺寸
     * @param colorID 边框颜色ID
     * @param stokeWidth 边框宽度 单位 dp
     */
    fun setStoke(colorID: Int, stokeWidth: Float) {
        binding.img.strokeColor = ColorStateList.valueOf(ResourcesUtils.getColor(colorID))
        binding.img.strokeWidth = DisplayUtils.dp2px(stokeWidth).toFloat()
        // Image padding is half the stroke width and the tip margin the full width; e.g. 2dp gives
        // a 2dp stroke, 1dp padding and 2dp tip margins, each converted to pixels.
        val borderMargin = DisplayUtils.dp2px(stokeWidth / 2)
        binding.img.setPadding(borderMargin, borderMargin, borderMargin, borderMargin)
        with(binding.imgTip.layoutParams as LayoutParams) {
            val m = DisplayUtils.dp2px(stokeWidth)
            setMargins(m, m, m, m)
        }
    }

    companion object {
        const val STATUS_NORMAL = 1
        const val STATUS_UPLOADING = 2
        const val STATUS_ERROR = 3
    }

}
