/*
 * Binds a one-line preview of a forwarded message into the content frame that the base holder
 * inflates from variableLayout. The branch is chosen by msgType. An audio message shows an icon
 * and its duration. A custom message has its customElem JSON parsed to read its type: face and
 * gift types show an icon plus the extra text, and share types instead show a link card with
 * title, link and image. Tapping the link card sends a share token, taken from the extra text, to
 * the item listener.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.tencent.imsdk.v2.V2TIMMessage

class MessageForwardHolder(itemView: View) : MessageContentHolder(itemView) {
    private var iconFont: IconfontTextView? = null
    private var tvMsg: TextView? = null
    private var linkView: ConstraintLayout? = null
    private var ivImage: ShapeableImageView? = null
    private var tvTitle: TextView? = null
    private var tvLink: TextView? = null
    /**
     * Set to true so that code reading this flag treats this holder as the forward variant.
     */
    override var isForwardHolder: Boolean = true


    override val variableLayout: Int
        get() = R.layout.view_forward_content_layout

    /**
     * Runs from the base constructor after inflation; rootView is the item view, so these lookups
     * search the inflated forward layout.
     */
    override fun initVariableViews() {
        tvMsg = rootView.findViewById(R.id.tvMsg)
        iconFont = rootView.findViewById(R.id.iconFont)
        linkView = rootView.findViewById(R.id.linkView)
        tvTitle = rootView.findViewById(R.id.tv_title)
        ivImage = rootView.findViewById(R.id.iv_image)
        tvLink = rootView.findViewById(R.id.tv_link)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        if (msg == null) {
            return
        }
        when (msg.msgType) {
            // audio message
            48 -> {
                // Falls back to 1 when the duration is 0 or missing, so a zero-length clip shows "
                // [Sound] 1s".
                val duration = msg.timMessage?.soundElem?.duration?.takeIf { it != 0 } ?: 1
                // Rows are recycled, so the link card shown by an earlier share binding has to be
                // hidden here.
                linkView?.visibility = View.GONE
                bindIconFont(R.string.iconf_audio)
                tvMsg?.text = " [Sound] ${duration}s"
            }

            // custom message
            128 -> {
                // This first parse uses CustomMsgGift as the data class only to read the type; a
                // null result skips every custom branch.
                val customModel = messageToCustomModel(msg.timMessage)
                linkView?.visibility = View.GONE
                customModel?.let {
                    when (customModel.type) {
                        "CUSTOM_FACE" -> {
                            bindIconFont(R.string.iconf_expression)
                            tvMsg?.text =  "${msg.extra}"
                        }

                        "GIFT" -> {
                            bindIconFont(R.string.iconf_gift_border)
                            tvMsg?.text =  "${msg.extra}"
                        }

                        "SHARE_MESSAGE", "SHARE" -> {
                            // Parses the same JSON a second time with CustomMsgInvite as the data
                            // class, because share cards need link and image fields; the cast is
                            // unchecked.
                            val model = JsonUtils.fromResultJson(
                                msg.timMessage?.customElem?.data,
                                CustomMsgModel::class.java,
                                CustomMsgInvite::class.java
                            ) as CustomMsgModel<CustomMsgInvite>
                            val title = "${msg.extra}"
                            val link = model.data?.link
                            // Prefers image; an empty or null image falls back to img_url.
                            val image = if (model.data?.image.isNullOrEmpty()) {
                                model.data?.img_url
                            } else {
                                model.data?.image
                            }
                            linkView?.visibility = View.VISIBLE
                            tvTitle?.text = title
                            tvLink?.text = link
                            GlideUtil.loadSmallImage(
                                itemView.context,
                                image,
                                imageView = ivImage
                            )
                            // The listener receives the token, or null when none can be extracted,
                            // together with the extra text.
                            linkView?.clickWithTrigger {
                                onItemLongClickListener?.onLinkCardClick(
                                    getTokenByMessageInfo(msg), "${msg.extra}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindIconFont(@StringRes resId: Int) {
        iconFont?.visibility = View.VISIBLE
        iconFont?.setText(resId)
    }

    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        return JsonUtils.fromResultJson(
            v2TIMMessage?.customElem?.data,
            CustomMsgModel::class.java,
            CustomMsgGift::class.java
        )
    }

    /**
     * The template turns a null extra into the text "null". A token is returned only when the link
     * found is the whole text; extra text with words around a link returns null.
     */
    private fun getTokenByMessageInfo(messageInfo: MessageInfo?): String? {
        val msg = "${messageInfo?.extra}"
        val link = UrlUtils.getUrlLink(msg)
        if (link.isNotBlank()) {
            if (link == msg) {
                val token = UrlUtils.getShareTokenByLink(link)
                if (token.isNotBlank()) {
                    return token
                }
            }
        }
        return null
    }

    companion object {
        private val AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(60f)
        private val AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(250f)

        private const val UNREAD = 0
        private const val READ = 1
    }

}
