/*
 * Binds one shared feed post in a world feed list to its card views and passes the views' click
 * callbacks out to whoever owns the holder. The constructor looks up each child view once and
 * builds a LikeSvgaManager around the like animation view. The adapter then calls bindData for
 * each item, which sets visibility and text and reassigns every listener. onViewRecycled and
 * onViewAttachedToWindow pass list lifecycle events on to the animation manager and the header.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView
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

/**
 * Every click on a child view is sent through one of the public nullable lambdas below, so a click
 * does nothing while its lambda is unset.
 */
class WorldShareViewHolder(itemView: View, keywordStr : String?) : RecyclerView.ViewHolder(itemView) {

    var onNameClickListener : ((FeedData)->Unit)? = null
    var onAvatarClickListener : ((FeedData)->Unit)? = null
    var onBlockClickListener : ((FeedData)->Unit)? = null
    /**
     * Takes a nullable FeedData because it only relays whatever the header's deleteSuccess
     * callback delivers.
     */
    var deleteSuccess : ((FeedData?)->Unit)? = null
    var onFollowClickListener : ((FeedData,Boolean)->Unit)? = null
    var onLikeTagClickListener : ((FeedData)->Unit)? = null
    var onTopicTagClickListener : ((FeedTopicTag)->Unit)? = null
    var onLikeClickListener : ((FeedData)->Unit)? = null
    var onCommentClickListener : ((FeedData)->Unit)? = null
    var onLikeNumClickListener : ((FeedData)->Unit)? = null
    var onShareClickListener : ((FeedData)->Unit)? = null
    var onShareViewClickListener : ((FeedData)->Unit)? = null
    var onTranslateClickListener : (()->Unit)? = null
    var onTranslateRestoreClickListener : (()->Unit)? = null
    var onLiveTagClickListener : ((String?)->Unit)? = null
    /**
     * Set by the constructor and overwritten on every bindData; it is passed to tvMessage.setText
     * each time the message text is set.
     */
    var keywordStr: String? = ""

    var worldCardHeader: WorldCardHeader? = null
    var tvMessage: WorldTextView? = null
    var worldTopicTags: WorldTopicTags? = null
    var worldLikeComments: WorldCardLikeComments? = null
    var worldLikeTags: WorldCardLikeTags? = null
    var worldTranslateView : WorldTranslateView? = null
    var shareView: ShareView? = null
    var likeSvga: SVGAImageView? = null
    var detail_divider: View? = null

    /**
     * Built once in init with likeSvga, which is null if the layout has no likeSvga id; each call
     * on it goes through ?.
     */
    var mLikeSvgaManager: LikeSvgaManager? = null

    init {
        this.keywordStr = keywordStr
        worldCardHeader = itemView.findViewById(R.id.worldCardHeader)
        tvMessage = itemView.findViewById(R.id.tvMessage)
        worldTopicTags = itemView.findViewById(R.id.worldTopicTags)
        worldLikeComments = itemView.findViewById(R.id.worldLikeComments)
        worldLikeTags = itemView.findViewById(R.id.worldLikeTags)
        worldTranslateView = itemView.findViewById(R.id.worldTranslateView)
        shareView = itemView.findViewById(R.id.shareView)
        likeSvga = itemView.findViewById(R.id.likeSvga)
        detail_divider = itemView.findViewById(R.id.detail_divider)
        mLikeSvgaManager = LikeSvgaManager(likeSvga, itemView.context)
    }

    /**
     * keywordStr is stored before the null check, so a null item only updates the keyword and
     * leaves the views showing the previous item. Every listener is reassigned on each bind and
     * captures the current item, so a reused holder reports clicks for the latest item, not an
     * earlier one.
     */
    fun bindData(item: FeedData?,fragmentInDetail:Boolean,keywordStr: String? ){
        this.keywordStr = keywordStr
        if ( item == null ){
            return
        }

        worldTranslateView?.apply {
            visibility = if ( item.content.isNullOrEmpty() )
                View.GONE
            else View.VISIBLE
        }
        // For example, is_thumbs 0 or -1 shows the SVGA view, hides the like in worldLikeComments
        // and starts the animation, while 1 or more shows the like and hides the SVGA view.
        if(item.is_thumbs<=0){
            likeSvga?.visibility = View.VISIBLE
            worldLikeComments?.hideLike()
            mLikeSvgaManager?.showLikeSVGA()
        }else{
            worldLikeComments?.showLike()
            likeSvga?.visibility = View.GONE
        }
        worldCardHeader?.bindData(item,fragmentInDetail)
        worldLikeComments?.bindData(item,fragmentInDetail)
        worldLikeTags?.bindData(item)
        worldTopicTags?.bindData(item)
        worldTranslateView?.bindData(item,fragmentInDetail)
        shareView?.let {
            it.clickWithTrigger {
                onShareViewClickListener?.invoke( item )
            }
        }
        shareView?.feedData = item

        // A translation_status above 0 shows translation_content and 0 or below shows content,
        // both highlighted with the current keywordStr.
        if ( item.translation_status > 0 ){
            tvMessage?.setText( item.translation_content,keywordStr )
        }else{
            tvMessage?.setText( item.content,keywordStr )
        }
        worldCardHeader?.onBlockClickListener = {
            onBlockClickListener?.invoke(it)
        }
        worldCardHeader?.onFollowClickListener = { feedInfo, isFollow ->
            onFollowClickListener?.invoke(feedInfo,isFollow)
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
        // When the user is not logged in, a tap opens the login flow and onLikeTagClickListener is
        // not called.
        worldLikeTags?.setOnClickListener {
            if ( UserInfoManager.getInstance().isLogin().not() ) {
                UserInfoManager.getInstance().gotoHomeLogin(itemView.context)
                return@setOnClickListener
            }
            onLikeTagClickListener?.invoke(item)
        }
        // Only the Content flag rewrites the message text; the else branch drops every other flag.
        worldTranslateView?.onTranslateChangeListener = { text, translateFlag ->
            when (translateFlag) {
                CopyTranslateManager.TranslateFlag.Content -> {
                    tvMessage?.setText( text,keywordStr )
                }
                else -> {}
            }
        }

        // A tap on the animation view goes to the same onLikeClickListener as the like button in
        // worldLikeComments, but here a user who is not logged in is sent to login first.
        likeSvga?.let {
            it.clickWithTrigger {
                if ( UserInfoManager.getInstance().isLogin().not() ) {
                    UserInfoManager.getInstance().gotoHomeLogin(it.context)
                    return@clickWithTrigger
                }
                onLikeClickListener?.invoke(item)
            }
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
            onShareClickListener?.invoke( it )
        }

        // Comparing with == true also covers a null isFeedDetail, which hides the divider.
        if(item.isFeedDetail == true){
            detail_divider?.visibility = View.VISIBLE
        }else{
            detail_divider?.visibility = View.GONE
        }

        // Runs last, after every child view has been bound and given its visibility.
        ViewHolderUtils.updateLikeSvgaLocation(likeSvga)

    }

    /**
     * Sends the recycle event to the animation manager and the header only.
     */
    fun onViewRecycled(holder: WorldShareViewHolder){
        mLikeSvgaManager?.onViewRecycled()
        worldCardHeader?.onViewRecycled()
    }

    /**
     * Only the animation manager is told about attach; the header gets no attach call here.
     */
    fun onViewAttachedToWindow(holder: WorldShareViewHolder){
        mLikeSvgaManager?.onViewAttachedToWindow()
    }

}
