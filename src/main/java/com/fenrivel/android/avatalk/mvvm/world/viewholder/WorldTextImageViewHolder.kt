/*
 * Binds one feed post with text and images into a RecyclerView card. The constructor looks up the
 * child views once and creates the like animation manager. bindData then pushes a FeedData into
 * every child view and rewires each child's callbacks to this holder's nullable listener fields,
 * which the adapter fills in. The like state decides whether the static like control or the SVGA
 * like animation is shown. The recycle and attach hooks pass the adapter's lifecycle events on to
 * the animation manager, the image banner and the header.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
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
import com.fenrivel.android.avatalk.view.world.WorldImageBanner
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView
import com.opensource.svgaplayer.SVGAImageView

/**
 * keywordStr is passed along with the message text to tvMessage.setText; bindData overwrites it on
 * every bind.
 */
class WorldTextImageViewHolder(itemView: View, var keywordStr: String?) :
    RecyclerView.ViewHolder(itemView) {
    var worldCardHeader: WorldCardHeader? = null
    var tvMessage: WorldTextView? = null
    var worldTopicTags: WorldTopicTags? = null

    var worldLikeComments: WorldCardLikeComments? = null

    var worldLikeTags: WorldCardLikeTags? = null
    var worldImageBanner: WorldImageBanner? = null
    var worldTranslateView: WorldTranslateView? = null
    var detail_divider: View? = null
    var likeSvga: SVGAImageView? = null
    var onBlockClickListener: ((FeedData) -> Unit)? = null
    var onShareClickListener: ((FeedData) -> Unit)? = null
    var onFollowClickListener: ((FeedData, Boolean) -> Unit)? = null
    var onAvatarClickListener: ((FeedData) -> Unit)? = null
    var onNameClickListener: ((FeedData) -> Unit)? = null
    var onLikeClickListener: ((FeedData) -> Unit)? = null
    var onLikeTagClickListener: ((FeedData) -> Unit)? = null
    var onCommentClickListener: ((FeedData) -> Unit)? = null
    var onLikeNumClickListener: ((FeedData) -> Unit)? = null
    var onTopicTagClickListener: ((FeedTopicTag) -> Unit)? = null
    var onTranslateClickListener: (() -> Unit)? = null
    var onTranslateRestoreClickListener: (() -> Unit)? = null
    var deleteSuccess: ((FeedData?) -> Unit)? = null
    var onLiveTagClickListener: ((String?) -> Unit)? = null

    // Like SVGA动画管理器
    var mLikeSvgaManager: LikeSvgaManager? = null
    /**
     * The setter copies the owner provider into the image banner, so the banner gets it whenever
     * the adapter assigns it, even after construction.
     */
    var onLifecycleOwner: (() -> LifecycleOwner)? = null
        set(value) {
            field = value
            worldImageBanner?.onLifecycleOwner = value
        }


    init {
        worldCardHeader = itemView.findViewById(R.id.worldCardHeader)
        tvMessage = itemView.findViewById(R.id.tvMessage)
        worldTopicTags = itemView.findViewById(R.id.worldTopicTags)
        worldLikeComments = itemView.findViewById(R.id.worldLikeComments)
        worldLikeTags = itemView.findViewById(R.id.worldLikeTags)
        worldImageBanner = itemView.findViewById(R.id.worldImageBanner)
        worldTranslateView = itemView.findViewById(R.id.worldTranslateView)
        detail_divider = itemView.findViewById(R.id.detail_divider)
        likeSvga = itemView.findViewById(R.id.likeSvga)
        //初始化Like SVGA动画管理器
        mLikeSvgaManager = LikeSvgaManager(likeSvga, itemView.context)
        // The property initializer has already run by this point, so the value is still null at
        // construction and this branch only matters if that changes; normally the banner gets the
        // provider from the setter above.
        onLifecycleOwner?.let {
            worldImageBanner?.onLifecycleOwner = it
        }
    }


    /**
     * keywordStr is stored before the null check, so a null item still updates it but leaves every
     * view untouched.
     */
    fun bindData(item: FeedData?, fragmentInDetail: Boolean, keywordStr: String?) {
        this.keywordStr = keywordStr
        item ?: return
        worldTranslateView?.visibility =
            if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Any positive is_thumbs shows the static like control and hides the animation; zero or a
        // negative value shows the SVGA view and starts its animation.
        if (item.is_thumbs > 0) {
            worldLikeComments?.showLike()
            likeSvga?.visibility = View.GONE
        } else {
            likeSvga?.visibility = View.VISIBLE
            worldLikeComments?.hideLike()
            // 显示点赞SVGA动画
            mLikeSvgaManager?.showLikeSVGA()
        }
        // 绑定数据
        worldCardHeader?.bindData(item, fragmentInDetail)
        worldLikeComments?.bindData(item, fragmentInDetail)
        worldLikeTags?.bindData(item)
        worldImageBanner?.bindData(item)
        worldTopicTags?.bindData(item)
        worldTranslateView?.bindData(item, fragmentInDetail)
        // 判断是否 翻译成功展示翻译后的文字
        if (item.translation_status > 0) {
            tvMessage?.setText(item.translation_content, keywordStr)
        } else {
            tvMessage?.setText(item.content, keywordStr)
        }
        tvMessage?.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 事件回调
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
        // 点击点赞
        worldLikeComments?.onLikeClickListener = {
            // 显示点赞动画
            mLikeSvgaManager?.showLikeSVGA()

            onLikeClickListener?.invoke(it)
        }
        worldLikeComments?.onCommentClickListener = {
            onCommentClickListener?.invoke(it)
        }
        // 点击点赞数量
        worldLikeComments?.onLikeNumClickListener = {
            onLikeNumClickListener?.invoke(it)
        }
        // 点击点赞头像
        worldLikeTags?.setOnClickListener {
            // If no user is logged in, the login screen opens and the like-tag callback is
            // skipped.
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(itemView.context)
                return@setOnClickListener
            }
            onLikeTagClickListener?.invoke(item)
        }
        // 翻译
        worldTranslateView?.onTranslateChangeListener = { text, translateFlag ->
            when (translateFlag) {
                CopyTranslateManager.TranslateFlag.Content -> {
                    tvMessage?.setText(text, keywordStr)
                }

                else -> {}
            }
        }
        // 点击点赞动画
        likeSvga?.clickWithTrigger {
            // 鉴权
            if (!UserInfoManager.getInstance().isLogin()) {
                UserInfoManager.getInstance().gotoHomeLogin(it.context)
                return@clickWithTrigger
            }
            onLikeClickListener?.invoke(item)
        }
        // 点击话题
        worldTopicTags?.onTopicTagClickListener = {
            onTopicTagClickListener?.invoke(it)
        }
        // 点击翻译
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
        // 点击分享
        worldCardHeader?.onShareClickListener = {
            onShareClickListener?.invoke(it)
        }

        // 判断详情显示或者隐藏分割线
        when (item.isFeedDetail) {
            true -> {
                detail_divider?.visibility = View.VISIBLE
            }

            else -> {
                detail_divider?.visibility = View.GONE
            }
        }

        // 更新点赞动画位置
        ViewHolderUtils.updateLikeSvgaLocation(likeSvga)

    }

    /**
     * Passes recycling on to the animation manager, the banner and the header only; the other
     * child views are not notified.
     */
    fun onViewRecycled(holder: WorldTextImageViewHolder) {
        mLikeSvgaManager?.onViewRecycled()
        worldImageBanner?.onViewRecycled()
        worldCardHeader?.onViewRecycled()
    }


    /**
     * Only the animation manager is notified when the card is attached to the window.
     */
    fun onViewAttachedToWindow(holder: WorldTextImageViewHolder) {
        mLikeSvgaManager?.onViewAttachedToWindow()
    }

}
