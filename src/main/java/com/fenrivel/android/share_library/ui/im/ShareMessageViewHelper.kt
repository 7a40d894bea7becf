/*
 * Builds standalone views for two kinds of custom IM message card: an invite card and a lobby
 * notice card. Each builder returns null when the activity or the message data is missing;
 * otherwise it inflates its layout without a parent and fills in the texts. It then forwards click
 * and long click on the whole card to the MessageLayout item listener with the given position and
 * message. The invite card chooses between a two-part layout and a full-width image layout and
 * hands the image choice to updateImageView.
 */
package com.fenrivel.android.share_library.ui.im

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.share_library.R
import com.fenrivel.android.share_library.databinding.MsgCustomActivityImNoticeBinding
import com.fenrivel.android.share_library.databinding.MsgCustomFeedInviteBinding

object ShareMessageViewHelper {
    fun inviteToActivity(
        context: FragmentActivity?,
        mCustomMsgInvite: CustomMsgInvite?,
        info: MessageInfo,
        messageLayout: MessageLayout,
        position: Int
    ): View? {
        // A null result means nothing is rendered, so callers must handle a missing view.
        if (context == null || mCustomMsgInvite == null) {
            return null
        }
        // Inflating with no parent means the root's XML layout attributes are not turned into
        // layout params here.
        val view =
            LayoutInflater.from(context).inflate(R.layout.msg_custom_feed_invite, null, false)

        val binding = MsgCustomFeedInviteBinding.bind(view)
        binding.tvTitle.text = mCustomMsgInvite.getContent()
        binding.tvTitle.isVisible = !mCustomMsgInvite.getContent().isNullOrBlank()
        val desc = mCustomMsgInvite.desc
        // A link alone counts as a description, so a card with a link but no desc text still uses
        // the two-part layout.
        val hasDesc = (!mCustomMsgInvite.desc.isNullOrBlank()) || !mCustomMsgInvite.link.isNullOrBlank()
        if (hasDesc) {
            // 有描述 就 分为 两块显示
            binding.onlyTitleImageGroup.isVisible = false
            binding.titleImageDescGroup.isVisible = true
            updateImageView(mCustomMsgInvite, context, binding.ivImage)
        } else {
            // 全宽显示
            binding.onlyTitleImageGroup.isVisible = true
            binding.titleImageDescGroup.isVisible = false
            updateImageView(mCustomMsgInvite, context, binding.ivImageFullWidth)
        }

        // Desc takes priority; a blank desc falls back to the link, which may itself be null.
        binding.tvLink.text = desc.takeUnless { it.isNullOrBlank() } ?: mCustomMsgInvite.link
        // The width is fixed to 150dp only while the link view is visible.
        if (binding.tvLink.isVisible) {
            val llp: ViewGroup.LayoutParams? = binding.tvLink.layoutParams
            if (llp != null) {
                llp.width = DisplayUtils.dp2px(150f)
                binding.tvLink.layoutParams = llp
            }
        }
        view.clickWithTrigger {
            messageLayout.onItemClickListener.onMessageItemClick(view, position, info)
        }
        // Returning true consumes the long press, so no click follows it.
        view.setOnLongClickListener {
            messageLayout.onItemClickListener?.onMessageLongClick(view, position, info)
            true
        }
        return view
    }

    private fun updateImageView(
        mCustomMsgInvite: CustomMsgInvite,
        context: FragmentActivity?,
        imageView: ImageView
    ) {

        // A null link skips this branch, because the let yields null, which never equals the lobby
        // type.
        if (mCustomMsgInvite.link?.let { it1 -> UrlUtils.getLinkTypeByUrl(it1) } == UrlUtils.LinkTypeEnum.LinkTypeLobby) {
            // 大厅入口显示签到图片
            GlideUtil.loadSmallImage(
                context,
                R.drawable.home_lobby_sign_meeting,
                imageView = imageView
            )
            return
        }

        //优先显示 image，其次 img_url，都为空则使用默认图片
        if (!mCustomMsgInvite.image.isNullOrEmpty()) {
            GlideUtil.loadSmallImage(
                context,
                mCustomMsgInvite.image,
                imageView = imageView
            )
        } else if (!mCustomMsgInvite.img_url.isNullOrEmpty()) {
            GlideUtil.loadSmallImage(
                context,
                mCustomMsgInvite.img_url,
                imageView = imageView
            )
        } else {
            // With neither image field set, the app launcher icon is shown as the fallback.
            GlideUtil.loadSmallImage(
                context,
                (R.mipmap.ic_launcher),
                imageView = imageView
            )
        }
    }

    /**
     * 大厅通知类型的自定义卡片
     */
    fun inviteToHallNotice(
        context: FragmentActivity?,
        hallImNoticeMsgData: HallImNoticeMsgData?,
        info: MessageInfo,
        messageLayout: MessageLayout,
        position: Int
    ): View? {

        if (context == null || hallImNoticeMsgData == null) {
            return null
        }
        val view =
            LayoutInflater.from(context).inflate(R.layout.msg_custom_activity_im_notice, null, false)

        val binding = MsgCustomActivityImNoticeBinding.bind(view)
        // The title comes from getTextOrTitle, with no visibility change when it is empty.
        binding.tvTitle.text = hallImNoticeMsgData.getTextOrTitle()


        // Uses the action title from ext_data when it is present and not blank; otherwise it uses
        // the go_to_the_hall string.
        binding.tvLink.text = hallImNoticeMsgData.ext_data?.action_title.takeUnless { it.isNullOrBlank() } ?: ResourcesUtils.getString(R.string.go_to_the_hall)

        view.clickWithTrigger {
            messageLayout.onItemClickListener.onMessageItemClick(view, position, info)
        }
        view.setOnLongClickListener {
            messageLayout.onItemClickListener?.onMessageLongClick(view, position, info)
            true
        }
        return view
    }

    /**
     * Puts a placeholder in front of the link text and covers it with the share_link drawable, so
     * the icon appears before the link.
     */
    private fun setLinkStyle(tvDesc: TextView, link: String?) {
        val imageSpan = ImageSpan(tvDesc.context, R.drawable.share_link)
        val ss = SpannableString("[link_icon] $link")
        // The placeholder starts the string, so the index is 0 and the span covers its 11
        // characters.
        val startIndex = ss.indexOf("[link_icon]")
        ss.setSpan(
            imageSpan,
            startIndex,
            startIndex + "[link_icon]".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvDesc.text = ss
    }


}
