/*
 * A ConstraintLayout card that shows a shared world's title, image and description. It inflates
 * its layout once in init. After that, assigning either feedData or shareWorldModel redraws the
 * card through updateUI. feedData is parsed into a ShareWorldModel from its share_content JSON.
 * updateUI decides whether to show the image small or full width based on which text fields are
 * blank.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.MsgCustomFeedInviteWorldShareBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel

class ShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: MsgCustomFeedInviteWorldShareBinding? = null
    var feedData: FeedData? = null
        set(value) {
            field = value
            // Assigning here goes through the shareWorldModel setter, so changing the feed always
            // triggers a redraw. A null feed passes null content to fromJson.
            shareWorldModel = ShareWorldModel.fromJson(field?.share_content)
        }

    var shareWorldModel: ShareWorldModel? = null
        set(value) {
            field = value
            // Every assignment redraws, including re-assigning the same model.
            updateUI()
        }


    init {
        val binding = MsgCustomFeedInviteWorldShareBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.msg_custom_feed_invite_world_share, this, true)
        )
        this.binding = binding
    }

    private fun updateUI() {
        binding?.let {
            // A null model returns early and leaves whatever was drawn before still showing.
            if (shareWorldModel == null) return

            shareWorldModel?.let { shareWorldModel ->
                it.tvTitle.text = shareWorldModel.title
                it.tvTitle.visibility =
                    if (shareWorldModel.title.isNullOrBlank()) View.GONE else View.VISIBLE

                val isTitleBlank = shareWorldModel.title.isNullOrBlank()
                val isDescBlank = shareWorldModel.desc.isNullOrBlank()
                val isShareContentBlank = shareWorldModel.image.isNullOrBlank()

                // Examples: title "A", no desc, with image → full width; no title, desc "B" →
                // small; no title, no desc, with image → full width; title and desc both set →
                // small.
                val imageFullWidth =
                    (isTitleBlank && isDescBlank && !isShareContentBlank) || (!isTitleBlank && isDescBlank)  // 图片显示大图

                if (isShareContentBlank) {
                    it.ivImage.visibility = View.GONE
                    it.ivImageFullWidth.visibility = View.GONE
                } else {
                    if (imageFullWidth) {
                        it.ivImage.visibility = View.GONE
                        it.ivImageFullWidth.visibility = View.VISIBLE
                    } else {
                        it.ivImage.visibility = View.VISIBLE
                        it.ivImageFullWidth.visibility = View.GONE
                    }
                }
                // This checks the visibility just assigned, so only the full-width case gets the
                // middle-size load. Every other case, including a blank image, loads into ivImage.
                if (it.ivImageFullWidth.visibility == View.VISIBLE) {
                    GlideUtil.loadMiddleImage(
                        context,
                        shareWorldModel.image,
                        imageView = it.ivImageFullWidth
                    )
                } else {
                    GlideUtil.loadSmallImage(
                        context,
                        shareWorldModel.image,
                        imageView = it.ivImage
                    )
                }
                // tvLink's visibility is never changed, so a blank desc leaves it empty but still
                // visible.
                it.tvLink.text = shareWorldModel.desc
            }

        }

    }
}
