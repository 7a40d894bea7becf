/*
 * Builds chat bubble views for two custom message kinds: invites to activities and hall notices.
 * Each builder inflates its own layout, fills it from the message data and returns it, or returns
 * null when the context or data is missing. Taps on a built view go to the MessageLayout's item
 * listener, with the same position and MessageInfo, for both normal and long clicks.
 * inviteToActivity picks one of two layout groups and passes the chosen image view to
 * updateImageView. setLinkStyle puts an icon in front of a link string.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.im

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils.LinkTypeEnum
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.MsgCustomActivityImNoticeBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomFeedInviteBinding
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo

object ShareMessageViewHelper {
    fun inviteToActivity(
        context: FragmentActivity?,
        mCustomMsgInvite: CustomMsgInvite?,
        info: MessageInfo,
        messageLayout: MessageLayout,
        position: Int,
    ): View? {
        context ?: return null
        mCustomMsgInvite ?: return null
        // Inflated with a null parent and attachToRoot false, so the caller must attach the
        // returned view to its container.
        val v = LayoutInflater.from(context).inflate(R.layout.msg_custom_feed_invite, null, false)
        val bind = MsgCustomFeedInviteBinding.bind(v)
        bind.tvTitle.text = mCustomMsgInvite.getContent()
        bind.tvTitle.visibility = if (mCustomMsgInvite.getContent().isNullOrBlank()) View.GONE else View.VISIBLE

        //link和desc都为空，只显示标题 + 图片ivImageFullWidth
        //desc不为空，显示标题 + 图片ivImage + desc
        //link不为空，desc为空，显示标题 + 图片ivImage + link
        val desc =
            (if (mCustomMsgInvite.desc.isNullOrBlank()) mCustomMsgInvite.link else mCustomMsgInvite.desc)
        if (desc.isNullOrBlank()) {
            bind.onlyTitleImageGroup.visibility = View.VISIBLE
            bind.titleImageDescGroup.visibility = View.GONE
            val ivImageFullWidth = bind.ivImageFullWidth
            updateImageView(mCustomMsgInvite, context, ivImageFullWidth)
        } else {
            bind.onlyTitleImageGroup.visibility = View.GONE
            bind.titleImageDescGroup.visibility = View.VISIBLE
            val ivImage = bind.ivImage
            updateImageView(mCustomMsgInvite, context, ivImage)
        }

        // Set in both branches, so it can be null when desc and link are both empty.
        bind.tvLink.text = desc
        // The 150dp width is applied only if the layout already shows tvLink. This code never
        // changes tvLink's visibility itself.
        if (bind.tvLink.visibility == View.VISIBLE) {
            bind.tvLink.layoutParams?.let {
                it.width = DisplayUtils.dp2px(150f)
                bind.tvLink.layoutParams = it
            }
        }

        // Passes the bubble view, its list position and its MessageInfo to the layout's listener.
        v.clickWithTrigger {
            messageLayout.onItemClickListener.onMessageItemClick(v, position, info)
        }

        v.setOnLongClickListener {
            messageLayout.onItemClickListener?.onMessageLongClick(v, position, info)
            // Returning true consumes the long press, so no normal click fires after it.
            true
        }
        return v
    }

    private fun updateImageView(
        mCustomMsgInvite: CustomMsgInvite,
        context: FragmentActivity,
        ivImageView: ImageView,
    ) {
        // With a link, its type decides the image. Lobby links always use the bundled lobby
        // drawable, even if image or img_url is set.
        mCustomMsgInvite.link?.let { link ->
            when (UrlUtils.getLinkTypeByUrl(link)) {
                LinkTypeEnum.LinkTypeLobby -> {//大厅
                    GlideUtil.loadBigImage(
                        context, R.drawable.home_lobby_sign_meeting,
                        imageView = ivImageView
                    )
                }
                else -> {
                    // image is preferred over img_url, and ic_launcher is the last fallback. An
                    // empty string counts as missing.
                    if (!mCustomMsgInvite.image.isNullOrEmpty()) {
                        GlideUtil.loadBigImage(
                            context, mCustomMsgInvite.image,
                            imageView = ivImageView
                        )
                    } else if (!mCustomMsgInvite.img_url.isNullOrEmpty()) {
                        GlideUtil.loadBigImage(
                            context, mCustomMsgInvite.img_url,
                            imageView = ivImageView
                        )
                    } else {
                        GlideUtil.loadBigImage(
                            context, R.mipmap.ic_launcher,
                            imageView = ivImageView
                        )
                    }
                }
            }
            // Makes the let block return a non-null Unit, so the elvis run block runs only when
            // link is null and never after an image has loaded.
            Unit
        } ?: run {
            // With no link, the same fallback order is used: image, then img_url, then
            // ic_launcher.
            if (!mCustomMsgInvite.image.isNullOrEmpty()) {
                GlideUtil.loadBigImage(
                    context, mCustomMsgInvite.image,
                    imageView = ivImageView
                )
            } else if (!mCustomMsgInvite.img_url.isNullOrEmpty()) {
                GlideUtil.loadBigImage(
                    context, mCustomMsgInvite.img_url,
                    imageView = ivImageView
                )
            } else {
                GlideUtil.loadBigImage(
                    context, R.mipmap.ic_launcher,
                    imageView = ivImageView
                )
            }
        }
    }


    fun inviteToHallNotice(
        context: FragmentActivity?,
        hallImNoticeMsgData: HallImNoticeMsgData?,
        info: MessageInfo,
        messageLayout: MessageLayout,
        position: Int,
    ): View? {
        context ?: return null
        hallImNoticeMsgData ?: return null
        val v = LayoutInflater.from(context)
            .inflate(R.layout.msg_custom_activity_im_notice, null, false)
        val bind = MsgCustomActivityImNoticeBinding.bind(v)
        bind.tvTitle.text = hallImNoticeMsgData.getTextOrTitle()
        // The action text falls back to the go_to_the_hall string when ext_data is null or its
        // action_title is null or blank.
        bind.tvLink.text =
            if (hallImNoticeMsgData.ext_data?.action_title.isNullOrBlank()) ResourcesUtils.getString(
                R.string.go_to_the_hall
            ) else hallImNoticeMsgData.ext_data?.action_title
        v.clickWithTrigger {
            messageLayout.onItemClickListener.onMessageItemClick(v, position, info)
        }

        // The same long-click handling as the invite bubble; it consumes the press.
        v.setOnLongClickListener {
            messageLayout.onItemClickListener?.onMessageLongClick(v, position, info)
            true
        }
        return v
    }

    private fun setLinkStyle(tvDesc: TextView, link: String) {
        val bitmap = ImageSpan(tvDesc.context, R.drawable.share_link)
        // "[link_icon]" is a placeholder. The span below draws the share_link drawable in its
        // place, followed by a space and the link.
        val msg = SpannableString("[link_icon] $link")
        val preLength = "[link_icon]".length
        // The placeholder starts at index 0 and is 11 characters long, so the span covers 0 to 11.
        // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span but text at the end
        // does not.
        msg.setSpan(
            bitmap,
            msg.indexOf("[link_icon]"),
            msg.indexOf("[link_icon]") + preLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tvDesc.text = msg
    }

}
