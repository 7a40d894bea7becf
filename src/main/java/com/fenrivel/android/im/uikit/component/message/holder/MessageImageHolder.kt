package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.photoview.PhotoViewActivity
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * A picture, video or face message: the picture scaled into a box of at most 180dp; a tap opens
 * the picture full screen.
 */
class MessageImageHolder(itemView: View) : MessageContentHolder(itemView) {
    private var contentImage: ImageView? = null
    private var videoPlayBtn: ImageView? = null
    private var videoDurationText: TextView? = null

    override val variableLayout: Int
        get() = R.layout.im_message_adapter_content_image

    override fun initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv)
        videoPlayBtn = rootView.findViewById(R.id.video_play_btn)
        videoDurationText = rootView.findViewById(R.id.video_duration_tv)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        val image = contentImage ?: return
        if (msg == null) return
        msgContentFrame?.background = null
        val isVideo = msg.msgType == MessageInfo.MSG_TYPE_VIDEO
        videoPlayBtn?.visibility = if (isVideo) View.VISIBLE else View.GONE
        videoDurationText?.visibility = if (isVideo) View.VISIBLE else View.GONE
        val imageElem = msg.timMessage?.imageElem
        val original = imageElem?.imageList?.firstOrNull { it.type == 0 }
        val source: Any? = msg.dataPath?.takeIf { it.isNotEmpty() } ?: msg.dataUri ?: original?.url
        val params = image.layoutParams
        val max = ScreenUtil.getPxByDp(180f)
        if (params != null && msg.imgWidth > 0 && msg.imgHeight > 0) {
            if (msg.imgWidth >= msg.imgHeight) {
                params.width = max
                params.height = max * msg.imgHeight / msg.imgWidth
            } else {
                params.height = max
                params.width = max * msg.imgWidth / msg.imgHeight
            }
            image.layoutParams = params
        }
        if (source != null) runCatching { Glide.with(image).load(source).into(image) } else image.setImageDrawable(null)
        image.setOnClickListener {
            PhotoViewActivity.mCurrentOriginalImage = original
            val path = msg.dataPath?.takeIf { it.isNotEmpty() } ?: original?.url ?: return@setOnClickListener
            onItemLongClickListener?.onPhotoClick(path, original != null && path == original.url)
        }
        image.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, msg)
            true
        }
    }
}
