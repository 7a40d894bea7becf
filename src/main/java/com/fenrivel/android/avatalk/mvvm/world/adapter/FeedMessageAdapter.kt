/*
 * Shows feed notifications (comments, likes and follows) as rows in a RecyclerView, all built from
 * one layout. setList and append first drop messages whose body has no type, then store the rest
 * in mList; onBindViewHolder hands each stored message and its position to
 * FeedMessageViewHolder.bindData. bindData fills the row according to the message's action_type,
 * loads the feed's cover image and shows the creation time. It also routes clicks to the three
 * nullable listener properties. deleteFeedData removes a single row whose message_id matches a
 * deleted feed's fid.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.im.uikit.component.face.FaceManager

class FeedMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row. Adapter positions index straight into it, and it changes only
     * through setList, append and deleteFeedData.
     */
    private val mList = mutableListOf<FeedMessageList.MessageInfoBean>()
    /**
     * Called on a cover image click with the message, the whole row view (not the image) and the
     * position captured at bind time.
     */
    var onPreviewPhotoClickListener: ((FeedMessageList.MessageInfoBean, View, Int) -> Unit)? = null
    /**
     * Called on an avatar click with the message and the clicked avatar view itself.
     */
    var onAvatarClickListener: ((FeedMessageList.MessageInfoBean, View) -> Unit)? = null
    /**
     * Called on a message text click with the message, the row view and the position captured at
     * bind time.
     */
    var onItemClickListener: ((FeedMessageList.MessageInfoBean, View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_feed_message, parent, false)
        return FeedMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mList[position]
        // onCreateViewHolder only ever creates FeedMessageViewHolder, so this check passes for
        // every row this adapter creates.
        if (holder is FeedMessageViewHolder) {
            holder.bindData(bean, position)
        }
    }

    override fun getItemCount(): Int = mList.size

    // Keeps only messages whose body carries a type
    private fun filterList(list: List<FeedMessageList.MessageInfoBean>): List<FeedMessageList.MessageInfoBean> {
        return list.let { list ->
            list.filter {
                // A null message_body makes the type null, so such messages are dropped along with
                // those whose type is empty.
                !it.message_body?.type.isNullOrEmpty()
            }
        }
    }

    fun setList(list: List<FeedMessageList.MessageInfoBean>?) {
        list?.let {
            val filterList = filterList(it)
            // When the input is null, or every message is filtered out, the current rows stay as
            // they are instead of being cleared.
            if (filterList.isNotEmpty()) {
                mList.clear()
                mList.addAll(filterList)
                notifyDataSetChanged()
            }
        }
    }

    fun append(list: List<FeedMessageList.MessageInfoBean>?) {
        list?.let {
            val filterList = filterList(it)
            if (filterList.isNotEmpty()) {
                mList.addAll(filterList)
                // Refreshes the whole list, not just the appended range.
                notifyDataSetChanged()
            }
        }
    }

    inner class FeedMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var vipView: VipView? = itemView.findViewById(R.id.vipView)
        var avatar: AvatarFrameView? = itemView.findViewById(R.id.avatar)
        var tv_message: TextView? = itemView.findViewById(R.id.tv_message)
        var tv_date: TextView? = itemView.findViewById(R.id.tv_date)
        var iv_image: ImageView? = itemView.findViewById(R.id.iv_image)
        var tv_summary: TextView? = itemView.findViewById(R.id.tv_summary)
        var feedDeletedView: View? = itemView.findViewById(R.id.feedDeletedView)
        var cardview: View? = itemView.findViewById(R.id.cardview)
        var replyIcon: IconfontTextView? = itemView.findViewById(R.id.replyIcon)
        var replyName: AppCompatTextView? = itemView.findViewById(R.id.replyUserName)
        var replyVip: VipView? = itemView.findViewById(R.id.replyUserVip)

        @SuppressLint("SetTextI18n")
        fun bindData(bean: FeedMessageList.MessageInfoBean, position: Int) {
            val messageBody = bean.message_body

            // Only these three action_type values are handled. For any other value, or a null
            // body, this call leaves the name, message, avatar and reply views unchanged.
            when (messageBody?.action_type) {
                "FEED_COMMENT" -> {
                    val fanName = buildShortNickName(bean.message_body?.comment_user?.nickname)
                    vipView?.setUserVipStatus(bean.message_body?.comment_user?.vip_info)
                    bean.message_body?.comment_user?.setNickNameColor(tv_name)
                    tv_name?.text = fanName
                    tv_message?.text = bean.message_body?.comment?.content
                    // An empty or missing comment hides the message line, so the row does not keep
                    // an empty gap.
                    tv_message?.visibility =
                        if (bean.message_body?.comment?.content.isNullOrEmpty()) GONE else VISIBLE
                    avatar?.setHeadImage(bean.message_body?.comment_user?.originalHeadUrl, true)
                    cardview?.visibility = VISIBLE
                    tv_message?.let {
                        // FaceManager writes the comment into tv_message again, passing the
                        // trimMiddle form of the content and false, so its output replaces the
                        // plain text set above.
                        FaceManager.getInstance().handlerEmojiTextForConversation(
                            it,
                            bean.message_body?.comment?.content?.trimMiddle(),
                            false
                        )
                    }
                    val replyOwnerInfo = bean.message_body?.comment?.reply_owner_info

                    // The reply-to row appears only when the comment replies to someone who is not
                    // the current user. Replies to yourself, and comments that are not replies,
                    // hide all three reply views.
                    if (replyOwnerInfo != null && !UserInfoManager.getInstance()
                            .isMySelf(replyOwnerInfo.uid)
                    ) {
                        replyIcon?.visibility = VISIBLE
                        replyName?.visibility = VISIBLE
                        replyVip?.visibility = VISIBLE
                        replyOwnerInfo.setNickNameColor(replyName)
                        val replyNickName = buildShortNickName(replyOwnerInfo.nickname)
                        replyName?.text = replyNickName
                        replyVip?.setUserVipStatus(replyOwnerInfo.vip_info)
                    } else {
                        replyIcon?.visibility = GONE
                        replyName?.visibility = GONE
                        replyVip?.visibility = GONE
                    }
                }
                "FEED_THUMBS" -> {
                    val fanName = buildShortNickName(bean.message_body?.thumb_user?.nickname)
                    vipView?.setUserVipStatus(bean.message_body?.thumb_user?.vip_info)
                    bean.message_body?.thumb_user?.setNickNameColor(tv_name)
                    tv_name?.text = fanName
                    // The like line comes from a string resource, with an empty string passed as
                    // its format argument.
                    tv_message?.text = ResourcesUtils.getString(R.string.message_like_tips, "")
                    tv_message?.visibility = VISIBLE
                    avatar?.setHeadImage(bean.message_body?.thumb_user?.originalHeadUrl, true)
                    cardview?.visibility = VISIBLE
                    replyIcon?.visibility = GONE
                    replyName?.visibility = GONE
                    replyVip?.visibility = GONE
                }
                "FOLLOW_USER" -> {
                    // The follower's name, VIP state, name colour and avatar are all read from
                    // comment_user, the same field the comment case uses.
                    val fanName = buildShortNickName(bean.message_body?.comment_user?.nickname)
                    vipView?.setUserVipStatus(bean.message_body?.comment_user?.vip_info)
                    bean.message_body?.comment_user?.setNickNameColor(tv_name)
                    tv_name?.text = fanName
                    tv_message?.text = ResourcesUtils.getString(R.string.message_follow_tips, "")
                    tv_message?.visibility = VISIBLE
                    avatar?.setHeadImage(bean.message_body?.comment_user?.originalHeadUrl, true)
                    // The feed card is hidden for follows but shown for comments and likes.
                    cardview?.visibility = GONE
                    replyIcon?.visibility = GONE
                    replyName?.visibility = GONE
                    replyVip?.visibility = GONE
                }
            }

            // Clears the old drawable first, so a recycled row does not keep showing the previous
            // row's picture.
            iv_image?.setImageDrawable(null)
            val image = bean.message_body?.feed?.image
            // If the feed has an image, it is shown with an empty summary. Otherwise
            // background_url is loaded and the feed summary text is shown.
            if (!image.isNullOrEmpty()) {
                GlideUtil.loadSmallImage(iv_image?.context, image, imageView = iv_image)
                tv_summary?.text = ""
            } else {
                GlideUtil.loadSmallImage(
                    iv_image?.context,
                    bean.message_body?.feed?.background_url,
                    imageView = iv_image
                )
                tv_summary?.text = bean.message_body?.feed?.summary
            }
            // These click handlers are set again on every bind, so each one holds the bean and
            // position of the row's latest bind.
            avatar?.clickWithTrigger {
                LogUtils.d("FeedMessageAdapter avatar clickWithTrigger")
                onAvatarClickListener?.invoke(bean, it)
            }
            iv_image?.clickWithTrigger {
                LogUtils.d("FeedMessageAdapter iv_image clickWithTrigger")
                StatisticsUtil.onEvent("world_notifications_cover_click_event")
                onPreviewPhotoClickListener?.invoke(bean, itemView, position)
            }
            tv_message?.clickWithTrigger {
                LogUtils.d("FeedMessageAdapter tv_message clickWithTrigger")
                StatisticsUtil.onEvent("world_notifications_content_click_event")
                onItemClickListener?.invoke(bean, itemView, position)
            }

            // The date is shown only for a positive time. A null or non-positive value, such as 0,
            // hides tv_date.
            val createTime = bean.created_time?.toLong()
            if (createTime == null) {
                tv_date?.visibility = GONE
            } else if (createTime > 0L) {
                tv_date?.text = DisplayTimeUtils.formatTime(createTime)
                tv_date?.visibility = VISIBLE
            } else {
                tv_date?.visibility = GONE
            }
        }
    }

    // Cuts names longer than 15 characters to 15 code points plus an ellipsis
    private fun buildShortNickName(nickName: String?): String {
        if (nickName.isNullOrEmpty()) {
            return ""
        }
        return try {
            // The check counts UTF-16 chars, not code points. For example, a 20-letter ASCII name
            // gives offsetByCodePoints(0, 15) = 15, so the result is its first 15 letters followed
            // by "...".
            if (nickName.length > 15) {
                var offsetCount = 15
                while (nickName.offsetByCodePoints(
                        0,
                        offsetCount
                    ) > nickName.length && offsetCount > 0
                ) {
                    offsetCount--
                }
                // offsetByCodePoints throws IndexOutOfBoundsException when the name has fewer than
                // 15 code points. For example, 16 chars made of 8 surrogate pairs are only 8 code
                // points, so the call throws and the catch below returns the name unchanged.
                nickName.substring(0, nickName.offsetByCodePoints(0, offsetCount)) + "..."
            } else {
                nickName
            }
        } catch (t: Throwable) {
            // On any failure while cutting, the full name is returned, so a name is never lost.
            nickName
        }
    }

    /**
     * Returns allString as a SpannableString, or an empty one when allString is null. When both
     * arguments are non-null, the first occurrence of nickName is passed to
     * SpannableStringUtils.setTextBold.
     */
    fun buildTitle(nickName: String?, allString: String?): SpannableString {
        val spanName = SpannableString(allString ?: "")
        if (nickName != null && allString != null) {
            val start = spanName.indexOf(nickName)
            SpannableStringUtils.setTextBold(spanName, start, start + nickName.length)
        }
        return spanName
    }

    fun deleteFeedData(feedData: FeedData?) {
        // Only the first message whose message_id equals the feed's fid is removed.
        val findLast = mList.firstOrNull {
            it.message_id == feedData?.fid
        }
        findLast?.let {
            // The index is read before the removal, so notifyItemRemoved gets the position the row
            // held while it was still shown.
            val index = mList.indexOf(findLast)
            if (mList.remove(it)) {
                notifyItemRemoved(index)
            }
        }
    }
}
