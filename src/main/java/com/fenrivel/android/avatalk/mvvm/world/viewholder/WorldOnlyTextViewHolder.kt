/*
 * Binds one text-only world feed card inside a RecyclerView list. The constructor finds the child
 * card views once, and bindData fills them from a FeedData on every bind. bindData also chooses
 * between the like button and the like animation, and picks the original or translated text.
 * Callbacks from the child views are forwarded to the holder's own nullable listener properties,
 * which the owning adapter sets. The adapter should also pass its recycle and attach events to
 * onViewRecycled and onViewAttachedToWindow so the like animation manager can react to them.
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
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldCardHeader
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView
import com.opensource.svgaplayer.SVGAImageView

class WorldOnlyTextViewHolder(
    itemView: View,
    keywordStr: String?
) : RecyclerView.ViewHolder(itemView) {


    /**
     * Starts as the constructor's keyword and is replaced on each bindData; it is handed to
     * tvMessage.setText in every path that sets the message text.
     */
    var keywordStr: String? = null

    //点赞弹出特效
    var likeSvga: SVGAImageView? = null
    var detail_divider:View?=null

    var worldCardHeader: WorldCardHeader? = null
    var tvMessage: WorldTextView? = null
    var worldTopicTags: WorldTopicTags? = null
    var worldLikeComments: WorldCardLikeComments? = null
    var worldLikeTags: WorldCardLikeTags? = null
    var worldTranslateView: WorldTranslateView? = null

    /**
     * These holder-level listeners are set by the owner and reached only through the child-view
     * callbacks wired in bindData; a listener left null makes that click do nothing.
     */
    var onAvatarClickListener: ((FeedData) -> Unit)? = null
    var onNameClickListener: ((FeedData) -> Unit)? = null

    var onBlockClickListener: ((FeedData) -> Unit)? = null
    var onFollowClickListener: ((FeedData, isOperate: Boolean) -> Unit)? = null

    var onLikeClickListener: ((FeedData) -> Unit)? = null
    var onCommentClickListener: ((FeedData) -> Unit)? = null
    var onLikeNumClickListener: ((FeedData) -> Unit)? = null

    var onLikeTagClickListener: ((FeedData) -> Unit)? = null

    var onTopicTagClickListener: ((FeedTopicTag) -> Unit)? = null

    var onTranslateClickListener: (() -> Unit)? = null
    var onTranslateRestoreClickListener: (() -> Unit)? = null
    var deleteSuccess: ((FeedData) -> Unit)? = null

    var onLiveTagClickListener: ((String?) -> Unit)? = null

    var onShareClickListener: ((FeedData) -> Unit)? = null

    /**
     * Built in init from likeSvga and the item's context; it drives the like animation and gets
     * the recycle and attach events below.
     */
    var mLikeSvgaManager: LikeSvgaManager?=null
    init {
        this.keywordStr = keywordStr
        worldCardHeader = itemView.findViewById(R.id.worldCardHeader)
        tvMessage = itemView.findViewById(R.id.tvMessage)
        worldTopicTags = itemView.findViewById(R.id.worldTopicTags)
        worldLikeComments = itemView.findViewById(R.id.worldLikeComments)
        worldLikeTags = itemView.findViewById(R.id.worldLikeTags)
        worldTranslateView = itemView.findViewById(R.id.worldTranslateView)
        likeSvga = itemView.findViewById(R.id.likeSvga)
        detail_divider=itemView.findViewById(R.id.detail_divider)
        mLikeSvgaManager= LikeSvgaManager(likeSvga,itemView.context)
    }

    fun bindData(
        item: FeedData?,
        fragmentInDetail: Boolean,
        keywordStr: String?
    ) {
        // The keyword is stored before the null check, so a null item still updates it even though
        // nothing else is bound.
        this.keywordStr = keywordStr
        if (item == null) {
            return
        }
        // The translate row only shows when there is original content; null or "" hides it.
        if (worldTranslateView != null) {
            worldTranslateView!!.visibility =
                if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // is_thumbs above zero means the feed is already liked. For example, is_thumbs = 1 shows
        // the like state and hides the animation, while is_thumbs = 0 shows the like animation in
        // place of the like icon.
        if (item.is_thumbs > 0) {
            worldLikeComments?.showLike()
            likeSvga?.visibility = View.GONE
        } else {
            likeSvga?.visibility = View.VISIBLE
            worldLikeComments?.hideLike()
            mLikeSvgaManager?.showLikeSVGA()
        }

        worldCardHeader?.bindData(item, fragmentInDetail)
        worldLikeComments?.bindData(item, fragmentInDetail)
        worldLikeTags?.bindData(item)
        worldTopicTags?.bindData(item)
        worldTranslateView?.bindData(item, fragmentInDetail)

        // For example, translation_status = 1 shows translation_content, and 0 or less shows the
        // original content.
        if (item.translation_status > 0) {
            tvMessage?.setText(item.translation_content, keywordStr)
        } else {
            tvMessage?.setText(item.content, keywordStr)
        }

        // Every child callback is reassigned on each bind, so the lambdas capture this item; a
        // recycled holder never reports the previous feed.
        worldCardHeader?.onBlockClickListener = {
            onBlockClickListener?.invoke(it)
        }
        worldCardHeader?.onFollowClickListener = { feedInfo, isOperate ->
            onFollowClickListener?.invoke(feedInfo, isOperate)
        }
        worldCardHeader?.onAvatarClickListener = {
            onAvatarClickListener?.invoke(it)
        }
        worldCardHeader?.onNameClickListener = {
            onNameClickListener?.invoke(it)
        }
        worldLikeComments?.onLikeClickListener = {
            onLikeClickListener?.invoke(it)
        }
        worldLikeComments?.onCommentClickListener = {
            onCommentClickListener?.invoke(it)
        }
        worldLikeComments?.onLikeNumClickListener = {
            onLikeNumClickListener?.invoke(it)
        }
        // Guests are sent to login and the like-tag listener is skipped.
        worldLikeTags?.setOnClickListener {
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(itemView.context)
                return@setOnClickListener
            }
            onLikeTagClickListener?.invoke(item)
        }
        // Only the Content flag rewrites the message text, again using the keyword; other flags
        // are ignored here.
        worldTranslateView?.onTranslateChangeListener = { content, flag ->
            when (flag) {
                CopyTranslateManager.TranslateFlag.Content -> {
                    tvMessage?.setText(content, keywordStr)
                }
                else -> {}
            }
        }
        // Tapping the animation counts as a like and goes through the same onLikeClickListener as
        // the like button, behind the same login check.
        likeSvga?.clickWithTrigger {
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(it.context)
                return@clickWithTrigger
            }
            onLikeClickListener?.invoke(item)
        }
        worldTopicTags?.onTopicTagClickListener = {
            onTopicTagClickListener?.invoke(it)
        }
        worldTranslateView?.onTranslateClickListener = {
            onTranslateClickListener?.invoke()
        }
        worldTranslateView?.onTranslateRestoreClickListener = {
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
        // isFeedDetail is nullable, so null and false both hide the divider.
        if(item.isFeedDetail==true){
            detail_divider?.visibility=View.VISIBLE
        }else{
            detail_divider?.visibility=View.GONE
        }
        // This runs last, after every visibility and view binding above has been applied.
        ViewHolderUtils.updateLikeSvgaLocation(likeSvga)
    }


    /**
     * Lets the like animation manager and the header release per-item state when the row is
     * recycled.
     */
    fun onViewRecycled(holder: WorldOnlyTextViewHolder) {
        mLikeSvgaManager?.onViewRecycled()
        worldCardHeader?.onViewRecycled()
    }


    /**
     * Only the like animation manager is told when the row is reattached.
     */
    fun onViewAttachedToWindow(holder: WorldOnlyTextViewHolder) {
        mLikeSvgaManager?.onViewAttachedToWindow()

    }


}
