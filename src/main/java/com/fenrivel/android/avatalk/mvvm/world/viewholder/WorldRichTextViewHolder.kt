/*
 * Binds one rich-text feed card in a RecyclerView. bindData fills the like bar, like tags, topic
 * tags, translate view, photo area and message text from a FeedData. It then routes each child
 * view's callbacks to this holder's own nullable listener properties, so the adapter can handle
 * them. The like animation shows only when is_thumbs is not positive, and its manager must be told
 * when the holder is recycled or attached again.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit
import com.fenrivel.android.avatalk.mvvm.world.utils.ViewHolderUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView
import com.opensource.svgaplayer.SVGAImageView

/**
 * 卡片-文本
 */
class WorldRichTextViewHolder(
    itemView: View,
    var keywordStr: String?
) : RecyclerView.ViewHolder(itemView) {
    var tvMessage: WorldTextView? = itemView.findViewById(R.id.tvMessage)
    var worldTopicTags: WorldTopicTags? = itemView.findViewById(R.id.worldTopicTags)
    var worldLikeComments: WorldCardLikeComments? = itemView.findViewById(R.id.worldLikeComments)
    var worldLikeTags: WorldCardLikeTags? = itemView.findViewById(R.id.worldLikeTags)
    var worldTranslateView: WorldTranslateView? = itemView.findViewById(R.id.worldTranslateView)
    var cover_container: RichPhotoShowEdit? = itemView.findViewById(R.id.cover_container)
    var likeSvga: SVGAImageView? = itemView.findViewById(R.id.likeSvga)
    /**
     * Created once per holder from likeSvga as found at construction, and reused for every item
     * later bound to this holder.
     */
    var mLikeSvgaManager: LikeSvgaManager? = LikeSvgaManager(likeSvga, itemView.context)

    /**
     * The keyword is stored before the null check, so a null item still updates it. Callbacks are
     * reassigned on each call, so their closures refer to the newly bound item rather than the
     * previous one.
     */
    fun bindData(item: FeedData?, fragmentInDetail: Boolean, keywordStr: String?) {
        this.keywordStr = keywordStr
        item ?: return

        // Translation controls are hidden when content is null or empty.
        worldTranslateView?.isVisible = item.content.isNullOrEmpty().not()
        // A positive is_thumbs shows the static like in the bar and hides the animation. Zero or
        // negative hides the bar's like, shows the animation view and plays it.
        if (item.is_thumbs > 0) {
            worldLikeComments?.showLike()
            likeSvga?.isVisible = false
        } else {
            likeSvga?.isVisible = true
            worldLikeComments?.hideLike()
            mLikeSvgaManager?.showLikeSVGA()
        }

        worldLikeComments?.bindData(item, fragmentInDetail)
        worldLikeTags?.bindData(item)
        worldTopicTags?.bindData(item)
        worldTranslateView?.bindData(item, fragmentInDetail)
        cover_container?.bindData(item)
        // A positive translation_status shows translation_content, otherwise the original content;
        // both are shown with the current keyword.
        if (item.translation_status > 0) {
            tvMessage?.setText(item.translation_content, this.keywordStr)
        } else {
            tvMessage?.setText(item.content, this.keywordStr)
        }

        // These lambdas look up the holder's listener when the event fires, so the adapter may set
        // listeners before or after binding.
        worldLikeComments?.onLikeClickListener = {
            onLikeClickListener?.invoke(it)
        }

        worldLikeComments?.onCommentClickListener = {
            onCommentClickListener?.invoke(it)
        }

        worldLikeComments?.onLikeNumClickListener = {
            onLikeNumClickListener?.invoke(it)
        }

        // A logged-out user is sent to login and the like-tag listener is not called.
        worldLikeTags?.setOnClickListener {
            if (UserInfoManager.getInstance().isLogin() == false) {
                UserInfoManager.getInstance().gotoHomeLogin(this.itemView.context)
                return@setOnClickListener
            }
            onLikeTagClickListener?.invoke(item)
        }

        // Only Content-flag changes rewrite the message, using the keyword passed to this bind;
        // all other flags are ignored.
        worldTranslateView?.onTranslateChangeListener = { text, translateFlag ->
            when (translateFlag) {
                CopyTranslateManager.TranslateFlag.Content -> {
                    tvMessage?.setText(text, keywordStr)
                }
                else -> {}
            }
        }
        // Same login check as the like tags, using the clicked view's context, before reporting
        // the like.
        likeSvga?.clickWithTrigger {
            if (UserInfoManager.getInstance().isLogin() == false) {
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
        // Runs after all children are bound.
        ViewHolderUtils.updateLikeSvgaLocation(likeSvga)
    }

    /**
     * Set by the adapter or fragment; a null listener means the event is dropped.
     */
    var onLikeClickListener: ((FeedData) -> Unit)? = null
    var onBlockClickListener: ((FeedData) -> Unit)? = null
    var onAvatarClickListener: ((FeedData) -> Unit)? = null
    var onLikeNumClickListener: ((FeedData) -> Unit)? = null
    var onNameClickListener: ((FeedData) -> Unit)? = null
    var onCommentClickListener: ((FeedData) -> Unit)? = null
    var onShareClickListener: ((FeedData) -> Unit)? = null
    var onTranslateClickListener:(()->Unit)? = null
    var onTranslateRestoreClickListener:(()->Unit)? = null
    var deleteSuccess: ((FeedData) -> Unit)? = null
    var onTopicTagClickListener: ((FeedTopicTag) -> Unit)? = null
    var onLiveTagClickListener: ((String?) -> Unit)? = null
    var onLikeTagClickListener: ((FeedData) -> Unit)? = null
    var onFollowClickListener: ((FeedData, Boolean) -> Unit)? = null

    /**
     * The adapter must forward its recycle and attach events here so the animation manager follows
     * the holder's lifecycle; the holder argument is not read.
     */
    fun onViewRecycled(holder: WorldRichTextViewHolder) {
        mLikeSvgaManager?.onViewRecycled()
    }

    fun onViewAttachedToWindow(holder: WorldRichTextViewHolder) {
        mLikeSvgaManager?.onViewAttachedToWindow()
    }
}
