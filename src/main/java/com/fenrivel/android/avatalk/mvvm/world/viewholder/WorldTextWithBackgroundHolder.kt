/*
 * A RecyclerView view holder for a feed card that shows text on a background, with a header, topic
 * tags, a like and comment bar, and like tags. bindData fills each child view from one FeedData
 * and wires each child's callback to the holder's matching nullable listener property. The adapter
 * sets those properties once and receives child events through the holder. Either the like
 * animation view or the bar's like control is shown, depending on whether the item is already
 * liked. The adapter should call onViewRecycled and onViewAttachedToWindow from its own callbacks.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.utils.ViewHolderUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.world.WorldBackgroundTextView
import com.fenrivel.android.avatalk.view.world.WorldCardHeader
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.opensource.svgaplayer.SVGAImageView

class WorldTextWithBackgroundHolder(itemView: View, keywordStr: String?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set from the constructor in init and replaced on every bindData call, even when the item is
     * null.
     */
    var keywordStr: String?

    //点赞
    var onLikeClickListener: ((data: FeedData) -> Unit)? = null

    //评论
    var onCommentClickListener: ((data: FeedData) -> Unit)? = null

    //点赞数字点击事件-查看点赞列表
    var onLikeNumClickListener: ((data: FeedData) -> Unit)? = null

    //点赞标签
    var onLikeTagClickListener: ((data: FeedData) -> Unit)? = null

    //翻译
    var onTranslateClickListener: (() -> Unit)? = null

    //翻译恢复
    var onTranslateRestoreClickListener: (() -> Unit)? = null

    //分享
    var onShareClickListener: ((data: FeedData) -> Unit)? = null

    //名字点击事件
    var onNameClickListener: ((data: FeedData) -> Unit)? = null

    //头像点击事件
    var onAvatarClickListener: ((data: FeedData) -> Unit)? = null

    //关注事件
    var onFollowClickListener: ((data: FeedData, isFollow: Boolean) -> Unit)? = null

    //话题标签点击
    var onTopicTagClickListener: ((data: FeedTopicTag) -> Unit)? = null

    //屏蔽
    var onBlockClickListener: ((data: FeedData) -> Unit)? = null

    //代表用户删除成功
    var deleteSuccess: ((data: FeedData) -> Unit)? = null

    //直播标签点击
    var onLiveTagClickListener: ((liveRoomId: String?) -> Unit)? = null

    /**
     * Each child view is looked up once per holder and may be null. Every use is null-safe, so a
     * layout without one of these ids simply skips that part.
     */
    var worldCardHeader: WorldCardHeader? = itemView.findViewById(R.id.worldCardHeader)
    var worldBackgroundTextView: WorldBackgroundTextView? = itemView.findViewById(R.id.worldBackgroundTextView)
    var worldTopicTags: WorldTopicTags? = itemView.findViewById(R.id.worldTopicTags)
    var worldLikeComments: WorldCardLikeComments? = itemView.findViewById(R.id.worldLikeComments)
    var worldLikeTags: WorldCardLikeTags? = itemView.findViewById(R.id.worldLikeTags)
    var likeSvga: SVGAImageView? = itemView.findViewById(R.id.likeSvga)
    var detail_divider: View? = itemView.findViewById(R.id.detail_divider)

    /**
     * Built once per holder from likeSvga, which may itself be null, and reused across binds.
     */
    var mLikeSvgaManager: LikeSvgaManager? = LikeSvgaManager(likeSvga, itemView.context)

    init {
        this.keywordStr = keywordStr
    }

    fun bindData(item: FeedData?, fragmentInDetail: Boolean, keywordStr: String?) {
        this.keywordStr = keywordStr
        // The keyword is stored before this check, so a null item updates only keywordStr. The
        // views and listeners from the previous bind stay as they are.
        item ?: return
        worldBackgroundTextView?.visibility = if (item.content.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // For example, is_thumbs = 1 shows the bar's like and hides the animation view. With
        // is_thumbs = 0, the animation view is shown, the bar's like is hidden and showLikeSVGA
        // runs.
        if (item.is_thumbs > 0) {
            worldLikeComments?.showLike()
            likeSvga?.visibility = View.GONE
        } else {
            likeSvga?.visibility = View.VISIBLE
            worldLikeComments?.hideLike()
            mLikeSvgaManager?.showLikeSVGA()
        }
        worldCardHeader?.bindData(item, fragmentInDetail)
        worldLikeComments?.bindData(item,fragmentInDetail)
        worldLikeTags?.bindData(item)
        worldTopicTags?.bindData(item)

        worldBackgroundTextView?.bindData(item, keywordStr)
        // These lambdas read the holder's listener property when they are invoked, not when they
        // are assigned. A listener the adapter sets after binding is therefore still reached.
        worldCardHeader?.onBlockClickListener = {
            onBlockClickListener?.invoke(it)
        }
        worldCardHeader?.onFollowClickListener = { feedInfo, isFollow ->
            onFollowClickListener?.invoke(feedInfo, isFollow)
        }
        worldCardHeader?.onAvatarClickListener = {
            onAvatarClickListener?.invoke(it)
        }
        worldCardHeader?.onNameClickListener = {
            onNameClickListener?.invoke(it)
        }
        // A like from the bar plays the animation before forwarding the item the bar passes in.
        worldLikeComments?.onLikeClickListener = {
            mLikeSvgaManager?.showLikeSVGA()
            onLikeClickListener?.invoke(it)
        }

        worldLikeComments?.onCommentClickListener = {
            onCommentClickListener?.invoke(it)
        }
        worldLikeComments?.onLikeNumClickListener = {
            onLikeNumClickListener?.invoke(it)
        }
        // This closure captures the current item, so it is reassigned on every bind to keep clicks
        // tied to the bound feed. A user who is not logged in is sent to login and nothing is
        // forwarded.
        worldLikeTags?.setOnClickListener {
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(itemView.context)
            } else
                onLikeTagClickListener?.invoke(item)
        }
        // This is a second like entry point through the animation view. It checks login the same
        // way, forwards the captured item, and does not call showLikeSVGA itself.
        likeSvga?.clickWithTrigger {
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(it.context)
            } else
                onLikeClickListener?.invoke(item)
        }
        worldTopicTags?.onTopicTagClickListener = {
            onTopicTagClickListener?.invoke(it)
        }
        worldBackgroundTextView?.onTranslateClickListener = {
            onTranslateClickListener?.invoke()
        }
        worldBackgroundTextView?.onTranslateRestoreClickListener = {
            onTranslateRestoreClickListener?.invoke()
        }
        worldCardHeader?.deleteSuccess = {
            deleteSuccess?.invoke(it)
        }
        worldCardHeader?.onLiveTagClickListener = {
            onLiveTagClickListener?.invoke(it)
        }
         worldCardHeader?.onShareClickListener = {
            onShareClickListener?.invoke(it)
        }

        // A null isFeedDetail counts as false, so the divider is hidden.
        if (item.isFeedDetail == true) {
            detail_divider?.visibility = View.VISIBLE
        } else {
            detail_divider?.visibility = View.GONE
        }
        // Runs last, after this bind has set likeSvga's visibility.
        ViewHolderUtils.updateLikeSvgaLocation(likeSvga)
    }

    /**
     * Releases per-item state in the animation manager, the text view and the header, so a reused
     * holder starts clean at the next bindData.
     */
    fun onViewRecycled(holder: WorldTextWithBackgroundHolder) {
        mLikeSvgaManager?.onViewRecycled()
        worldBackgroundTextView?.onViewRecycled()
        worldCardHeader?.onViewRecycled()
        worldBackgroundTextView?.onViewRecycled()
    }

    /**
     * Only the animation manager and the text view are told about the attach; the header is not.
     */
    fun onViewAttachedToWindow(holder: WorldTextWithBackgroundHolder) {
        mLikeSvgaManager?.onViewAttachedToWindow()
        worldBackgroundTextView?.onViewAttachedToWindow()
    }

}
