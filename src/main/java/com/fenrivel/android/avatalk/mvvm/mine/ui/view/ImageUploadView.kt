/*
 * A ConstraintLayout tile for an image being uploaded, made of the image, a circular progress
 * overlay with a cover, and an error tip. Callers move it between three states with updateStatus,
 * feed progress through updateProgress, and load the picture with updateImg. setErrorImgTip
 * switches to the error state and shows a message. setStoke draws a border and insets the image
 * and the tip by its width.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewImageUploadLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.jetbrains.anko.margin

class ImageUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewImageUploadLayoutBinding by ViewGroupViewBinding(
        ViewImageUploadLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_upload_layout, this, true)
    }

    /**
     * The maximum is set first so that the new value is clamped against it. For example, with
     * maximum 100, progress 120 becomes 100 and -5 becomes 0.
     */
    fun updateProgress(progress: Int, maxProgress: Int) {
        binding.circleProgress.maxProgress = maxProgress
        binding.circleProgress.progress =
            if (progress <= 0) {
                0
            } else if (progress >= maxProgress) {
                maxProgress
            } else {
                progress
            }
    }

    // status 1 normal  2 uploading 3 error
    fun updateStatus(status: Int = 1) {
        // Status values other than the three constants leave visibility unchanged. Calling with no
        // argument gives STATUS_NORMAL, which hides the progress layout (GONE) and hides the tip
        // and cover (INVISIBLE).
        when (status) {
            STATUS_NORMAL -> {
                binding.progressLayout.visibility = GONE
                binding.imgTip.visibility = INVISIBLE
                binding.imgCover.visibility = INVISIBLE
            }

            STATUS_UPLOADING -> {
                binding.progressLayout.visibility = VISIBLE
                binding.imgCover.visibility = VISIBLE
                binding.imgTip.visibility = INVISIBLE
            }

            STATUS_ERROR -> {
                binding.progressLayout.visibility = INVISIBLE
                binding.imgTip.visibility = VISIBLE
                binding.imgCover.visibility = INVISIBLE
            }
        }
    }

    fun setErrorImgTip(tipMsg: String?) {
        // A null or empty message changes nothing and keeps the current status.
        if (!tipMsg.isNullOrEmpty()) {
            updateStatus(STATUS_ERROR)
            binding.imgTip.text = tipMsg
        }
    }

    fun updateImg(img: String?) {
        // A null or empty path leaves the current image in place; image_holder shows while the new
        // image loads.
        if (!img.isNullOrEmpty()) {
            GlideUtil.loadMiddleImage(
                context,
                img,
                placeIcon = R.drawable.image_holder,
                imageView = binding.img
            )
        }
    }

    /**
     * The stroke width is in dp. The image is padded by half the stroke on each side, so a 2dp
     * stroke gives 1dp of padding. The tip gets a margin of the full stroke width.
     */
    fun setStoke(colorID: Int, stokeWidth: Float) {
        binding.img.strokeColor = ColorStateList.valueOf(ResourcesUtils.getColor(colorID))
        binding.img.strokeWidth = DisplayUtils.dp2px(stokeWidth).toFloat()
        binding.img.setPadding(
            DisplayUtils.dp2px(stokeWidth / 2),
            DisplayUtils.dp2px(stokeWidth / 2),
            DisplayUtils.dp2px(stokeWidth / 2),
            DisplayUtils.dp2px(stokeWidth / 2)
        )
        // This cast to ConstraintLayout.LayoutParams throws if imgTip's parent gives it another
        // kind of params. The margin setter applies the same value to all four sides.
        with(binding.imgTip.layoutParams as LayoutParams) {
            margin = DisplayUtils.dp2px(stokeWidth)
        }
    }

    companion object {
        /**
         * These values match the 1, 2, 3 numbering in the comment above updateStatus.
         */
        const val STATUS_NORMAL = 0x01
        const val STATUS_UPLOADING = 0x02
        const val STATUS_ERROR = 0x03
    }
}
