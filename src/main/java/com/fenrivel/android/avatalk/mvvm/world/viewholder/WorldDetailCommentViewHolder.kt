/*
 * Binds one comment row in a world detail list: avatar, commenter name, an optional reply-target
 * name, the creation time and the comment text with emoji handling. bindData paints the row white,
 * then stops if the item is null or any of the four views was not found. Otherwise it wires the
 * clicks. Tapping the row passes the item to onCommentItemClickListener. The avatar and the first
 * name open the commenter's profile, or the login screen when the user is not logged in. The
 * second name opens the reply target's profile.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.world.CommentNameContainer
import com.fenrivel.android.im.uikit.component.face.FaceManager

/**
 * 世界页面详情评论ViewHolder
 */
class WorldDetailCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var avatarFrameView: AvatarFrameView? = null

    var layoutName: CommentNameContainer? = null

    var tvCommentDate: TextView? = null

    var tvCommentMessage: TextView? = null

    /**
     * Set by the owner of the holder. It is read at click time, so it can be assigned before or
     * after bindData.
     */
    var onCommentItemClickListener: ((WorldCommentData.WorldCommentInfo) -> Unit)? = null

    init {
        avatarFrameView = itemView.findViewById(R.id.avatarFrameView)
        layoutName = itemView.findViewById(R.id.layoutName)
        tvCommentDate = itemView.findViewById(R.id.tvCommentDate)
        tvCommentMessage = itemView.findViewById(R.id.tvCommentMessage)
    }

    fun onViewRecycled(holder: WorldDetailCommentViewHolder) {

    }

    fun onViewAttachedToWindow(holder: WorldDetailCommentViewHolder) {

    }

    fun bindData(item: WorldCommentData.WorldCommentInfo?) {
        // The background is set before the early return, so even a row that is skipped is painted
        // white.
        itemView.setBackgroundColor(
            ResourcesUtils.getColor(R.color.white)
        )
        // On this return nothing else is reset, so texts and listeners from an earlier bind of
        // this holder stay in place.
        if (avatarFrameView == null || layoutName == null || tvCommentDate == null || tvCommentMessage == null || item == null) {
            return
        }
        itemView.setOnClickListener {
            onCommentItemClickListener?.invoke(item)
        }
        val commentUser = item.comment_owner_info
        val replyUser = item.reply_owner_info
        avatarFrameView?.setHeadImage(commentUser?.originalHeadUrl, false)
        layoutName?.name1 = commentUser?.nickname
        layoutName?.userInfo1 = commentUser
        // A null created_time leaves the date view untouched. A value of 0 hides the view, but its
        // text is still formatted and set.
        item.created_time?.let {
            tvCommentDate?.visibility = if (it == 0L) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvCommentDate?.text = DisplayTimeUtils.formatTime(it)
        }
        if (replyUser != null) {
            layoutName?.name2 = replyUser.nickname
            layoutName?.userInfo2 = replyUser
            // This handler captures replyUser and navigates without checking login, unlike the
            // avatar and first-name handlers below.
            layoutName?.onName2ClickListener = {
                UserInfoNav.navToUserInfoPageWithMomentSelect(
                    itemView.context,
                    replyUser.uid
                )
            }
            layoutName?.showReply()
        } else {
            // Only hideReply is called here. name2, userInfo2 and onName2ClickListener keep the
            // values of any earlier reply binding.
            layoutName?.hideReply()
        }
        // Reads comment_owner_info from the item at click time, not from the commentUser captured
        // above.
        avatarFrameView?.setOnClickListener {
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(
                    itemView.context
                )
            } else {
                UserInfoNav.navToUserInfoPageWithMomentSelect(
                    itemView.context,
                    item.comment_owner_info?.uid
                )
            }
        }
        layoutName?.onName1ClickListener = {
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(
                    itemView.context
                )
            } else {
                UserInfoNav.navToUserInfoPageWithMomentSelect(
                    itemView.context,
                    item.comment_owner_info?.uid
                )
            }
        }
        tvCommentMessage?.let {
            // A null content becomes an empty string. Otherwise the text is passed through
            // trimMiddle before the emoji handler writes it into the TextView.
            FaceManager.getInstance().handlerEmojiTextForConversation(
                it,
                item.content?.trimMiddle() ?: "", false
            )
        }

    }

}
