/*
 * Reply preview bar that shows the sender and a short summary of the message being replied to.
 * Subclasses supply the layout through replyView. The base constructor looks up the close button,
 * name, text, icon and thumbnail views in that layout and wires two click callbacks. Assigning
 * data fills those views by message type, first hiding the icon and thumbnail so nothing from an
 * earlier message stays visible.
 */
package com.fenrivel.android.im.uikit.component.input.reply

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageReply

/**
 * 回复内容基类
 */
abstract class BaseReplyView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Values compared with MessageReply.messageType to choose how the preview is drawn.
     */
    companion object {
        const val REVOKE = "msgRevoke"
        const val GIFT = "gift"
        const val SHARE = "share"
        const val EMOJI = "emoji"
        const val IMAGE = "image"
        const val VOICE = "voice"
        const val TEXT = "text"
        const val MERGE_MESSAGE = "mergeMessage"
    }

    private var ivClose: AppCompatImageView? = null
    private var userName: AppCompatTextView? = null
    private var tvMsg: AppCompatTextView? = null
    private var iconFont: IconfontTextView? = null
    private var ivThumb: AppCompatImageView? = null

    /**
     * Called when the close icon is tapped; while it is null the tap invokes nothing.
     */
    var closeReplyListener: (() -> Unit)? = null
    var itemReplyListener: (() -> Unit)? = null
    /**
     * replyView runs inside the base-class constructor, before any subclass property initializers,
     * so implementations must not rely on subclass fields. Views missing from the layout stay
     * null, and the safe calls below skip them.
     */
    init {
        val view = replyView()
        ivClose = view.findViewById(R.id.ivClose)
        userName = view.findViewById(R.id.userName)
        tvMsg = view.findViewById(R.id.tvMsg)
        iconFont = view.findViewById(R.id.iconFont)
        ivThumb = view.findViewById(R.id.ivThumb)
        initListener()
    }

    abstract fun replyView(): View

    private fun initListener() {
        ivClose?.clickWithTrigger {
            closeReplyListener?.invoke()
        }
        // Attached to this FrameLayout itself rather than to a child view.
        clickWithTrigger {
            itemReplyListener?.invoke()
        }
    }

    /**
     * Only hides the icon; the close listener stays registered.
     */
    fun hideClose() {
        ivClose?.visibility = View.GONE
    }

    /**
     * 回复的数据
     */
    var data: MessageReply? = null
        set(value) {
            // A null value is stored but leaves the views showing their previous content.
            field = value
            value?.let { it ->
                userName?.text = it.messageSender
                // Both optional views are reset before each bind, and the branches that need them
                // turn them back on.
                iconFont?.visibility = View.GONE
                ivThumb?.visibility = View.GONE
                // A type that matches no branch leaves tvMsg unchanged from the previous bind.
                when (it.messageType) {
                    // 消息撤回
                    REVOKE -> {
                        // Revoked messages show a fixed tip instead of messageAbstract.
                        tvMsg?.text = ResourcesUtils.getStr(R.string.revoked_msg_tip)
                    }
                    // 礼物
                    GIFT -> {
                        bindIconFont(R.string.iconf_gift_border)
                        tvMsg?.text = it.messageAbstract
                        // A null image skips this block, so the thumbnail stays hidden from the
                        // reset above.
                        it.messageImg?.let { img ->
                            if (img.isNotEmpty()) {
                                ivThumb?.visibility = View.VISIBLE
                                GlideUtil.loadSmallImage(context,img,placeIcon = -1,imageView = ivThumb)
                            } else {
                                ivThumb?.visibility = View.GONE
                            }
                        }
                    }
                    // 分享
                    SHARE -> {
                        bindIconFont(R.string.iconf_binding)
                        tvMsg?.text = it.messageAbstract
                        it.messageImg?.let { img ->
                            if (img.isNotEmpty()) {
                                ivThumb?.visibility = View.VISIBLE
                                GlideUtil.loadSmallImage(context,img,placeIcon = -1,imageView = ivThumb)
                            } else {
                                ivThumb?.visibility = View.GONE
                            }
                        }
                    }
                    // 文字表情
                    EMOJI -> {
                        bindIconFont(R.string.iconf_expression)
                        tvMsg?.text = it.messageAbstract
                        // The emoji thumbnail comes from messageEmoji.gifUrl, not from messageImg.
                        it.messageEmoji?.gifUrl?.let { img ->
                            if (img.isNotEmpty()) {
                                ivThumb?.visibility = View.VISIBLE
                                GlideUtil.loadSmallImage(context,img,placeIcon = -1,imageView = ivThumb)
                            } else {
                                ivThumb?.visibility = View.GONE
                            }
                        }
                    }
                    // 图片
                    IMAGE -> {
                        bindIconFont(R.string.iconf_photo)
                        tvMsg?.text = it.messageAbstract
                        it.messageImg?.let { img ->
                            if (img.isNotEmpty()) {
                                ivThumb?.visibility = View.VISIBLE
                                // Unlike the other branches, this call omits placeIcon = -1, so
                                // loadSmallImage uses its default for that parameter.
                                GlideUtil.loadSmallImage(context,img,imageView = ivThumb)
                            } else {
                                ivThumb?.visibility = View.GONE
                            }
                        }
                    }
                    // 语音
                    VOICE -> {
                        // Voice replies get an icon but never a thumbnail.
                        bindIconFont(R.string.iconf_voice2)
                        tvMsg?.text = it.messageAbstract
                    }
                    // Text and merged messages show only the abstract, with no icon or thumbnail.
                    TEXT -> {
                        tvMsg?.text = it.messageAbstract
                    }
                    // 合并消息
                    MERGE_MESSAGE -> {
                        tvMsg?.text = it.messageAbstract
                    }
                }
            }
        }

    /**
     * Makes the type icon visible and sets its glyph from a string resource id.
     */
    private fun bindIconFont(resId: Int) {
        iconFont?.visibility = View.VISIBLE
        iconFont?.setText(resId)
    }
}
