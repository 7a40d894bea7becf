/*
 * Binds one feed entry into a rich-text detail row of a RecyclerView. Child views are looked up
 * once at construction. Each bindData call then fills the header, the like and comment bar, the
 * like tags, the topic tags, the translate bar, the media container, the title and the rich body.
 * Child view callbacks are rewired on every bind to this holder's own nullable listener
 * properties, so the adapter sets those properties and receives events carrying the entry from the
 * latest bind. Translation is a round trip: a tap on the translate view sends the title and body
 * through translateText, and the results come back through onTranslateChangeListener to overwrite
 * them. The adapter forwards its recycle and attach callbacks to the two lifecycle methods so the
 * like animation manager is told of them.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldCardHeader
import com.fenrivel.android.avatalk.view.world.WorldCardLikeComments
import com.fenrivel.android.avatalk.view.world.WorldCardLikeTags
import com.fenrivel.android.avatalk.view.world.WorldRichTextTranslateView
import com.fenrivel.android.avatalk.view.world.WorldRichTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.opensource.svgaplayer.SVGAImageView

/**
 * 详情富文本 ViewHolder
 */
class WorldRichTextDetailViewHolder(
    itemView: View,
    keywordStr: String?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every view field is nullable and is used only through safe calls, so a layout missing one of
     * these ids leaves that part unbound instead of throwing.
     */
    var worldCardHeader: WorldCardHeader? = null
    var tvTitle: TextView? = null
    var tvMessage: WorldRichTextView? = null
    var worldTopicTags: WorldTopicTags? = null
    var worldLikeComments: WorldCardLikeComments? = null
    var worldLikeTags: WorldCardLikeTags? = null
    var worldTranslateView: WorldRichTextTranslateView? = null
    var cover_container: RichPhotoShowEdit? = null
    var likeSvga: SVGAImageView? = null
    var place_holder: View? = null
    var detail_divider: View? = null

    /**
     * This is replaced on each bindData call, so the constructor value only lasts until the first
     * bind.
     */
    var keywordStr: String? = null

    /**
     * Created once in init, and bindData uses it for unliked entries; onViewRecycled and
     * onViewAttachedToWindow forward to it.
     */
    var mLikeSvgaManager: LikeSvgaManager? = null

    init {
        this.keywordStr = keywordStr
        worldCardHeader = itemView.findViewById(R.id.worldCardHeader)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvMessage = itemView.findViewById(R.id.tvMessage)
        worldTopicTags = itemView.findViewById(R.id.worldTopicTags)
        worldLikeComments = itemView.findViewById(R.id.worldLikeComments)
        worldLikeTags = itemView.findViewById(R.id.worldLikeTags)
        worldTranslateView = itemView.findViewById(R.id.worldTranslateView)
        cover_container = itemView.findViewById(R.id.cover_container)
        likeSvga = itemView.findViewById(R.id.likeSvga)
        place_holder = itemView.findViewById(R.id.place_holder)
        detail_divider = itemView.findViewById(R.id.detail_divider)
        // This runs after likeSvga is looked up, so the manager receives the found view, or null
        // if the layout lacks it.
        mLikeSvgaManager = LikeSvgaManager(likeSvga, itemView.getContext())
    }

    /**
     * Because holders are reused for different entries, every visibility, text and listener is set
     * again on each call rather than only on the first.
     */
    fun bindData(
        feedData: FeedData?,
        fragmentInDetail: Boolean,
        keywordStr: String?
    ) {
        this.keywordStr = keywordStr
        // The keyword is stored before this check, so a null entry updates keywordStr but leaves
        // every view and listener as the previous bind set them.
        feedData ?: return
        worldTranslateView?.let {
            // With neither plain nor rich content there is nothing to translate or copy, so the
            // translate bar is hidden.
            if (feedData.content.isNullOrEmpty() && feedData.rich_content.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }



        //设置点赞svga
        if (feedData.is_thumbs > 0) {
            //已点赞
            worldLikeComments?.showLike()
            // An entry counts as liked when is_thumbs is above zero, for example 1. Zero or a
            // negative value takes the else branch, which shows the animated view and hands it to
            // the manager.
            likeSvga?.visibility = View.GONE
        } else {
            //未点赞
            likeSvga?.visibility = View.VISIBLE
            worldLikeComments?.hideLike()
            mLikeSvgaManager?.showLikeSVGA()
        }



        //头部
        worldCardHeader?.bindData(feedData, fragmentInDetail)


        //点赞和评论
        worldLikeComments?.bindData(feedData, fragmentInDetail)

        //点赞标签
        worldLikeTags?.bindData(feedData)

        //话题标签
        worldTopicTags?.bindData(feedData)

        //翻译和复制
        worldTranslateView?.bindData(feedData, fragmentInDetail)

        //图片视频布局
        cover_container?.bindData(feedData)

        //设置标题
        if (feedData.translation_status > 0) {
            // The title and body choose their source independently, one flag each, so a translated
            // title can sit above an untranslated body.
            tvTitle?.text = feedData.translation_content
        } else {
            tvTitle?.text = feedData.content
        }

        //设置内容
        if (feedData.translation_rich_status > 0) {
            // Here keywordStr is the parameter just passed in, and it goes to the rich text view
            // with whichever body is chosen.
            tvMessage?.setText(feedData.translation_rich_content, keywordStr)
        } else {
            tvMessage?.setText(feedData.rich_content, keywordStr)
        }

        //屏蔽用户回调
        worldCardHeader?.onBlockClickListener = {
            onBlockClickListener?.invoke(it)
        }


        //关注状态变化监听
        worldCardHeader?.onFollowClickListener = { feedData, is_followed ->
            onFollowClickListener?.invoke(feedData, is_followed)
        }

        //点击头像
        worldCardHeader?.onAvatarClickListener = {
            onAvatarClickListener?.invoke(it)
        }

        //点击名字
        worldCardHeader?.onNameClickListener = {
            onNameClickListener?.invoke(it)
        }

        //点击左边点赞按钮
        worldLikeComments?.onLikeClickListener = {
            onLikeClickListener?.invoke(it)
        }

        //点击评论
        worldLikeComments?.onCommentClickListener = {
            onCommentClickListener?.invoke(it)
        }

        //点击大数字点赞按钮
        worldLikeComments?.onLikeNumClickListener = {
            onLikeNumClickListener?.invoke(it)
        }

        //重点：点赞用户标签点击监听
        worldLikeTags?.setOnClickListener {
            // A logged-out user is sent to login, and the adapter's like-tag listener is not
            // called.
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(itemView.context)
                return@setOnClickListener
            }
            // The feedData captured by this lambda is the entry of this bind, because the lambda
            // is replaced on every bind.
            onLikeTagClickListener?.invoke(feedData)
        }


        //翻译变化监听
        worldTranslateView?.onTranslateChangeListener = { text, translateFlag ->
            when (translateFlag) {
                // Each result is routed by its flag: Content replaces the title and RichText
                // replaces the body, and other flags are ignored. A result overwrites the text
                // chosen above until the next bind.
                CopyTranslateManager.TranslateFlag.Content -> {
                    tvTitle?.text = text
                }
                CopyTranslateManager.TranslateFlag.RichText ->
                    tvMessage?.setText(text, keywordStr)
                else -> {
                }
            }
        }


        //重点：点赞按钮 Svga
        likeSvga?.clickWithTrigger {
            // This uses the same login gate as the like tags, then reports through
            // onLikeClickListener, the same listener as the bar's left like button.
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(it.context)
                return@clickWithTrigger
            }
            onLikeClickListener?.invoke(feedData)
        }

        //话题标签点击
        worldTopicTags?.onTopicTagClickListener = {
            onTopicTagClickListener?.invoke(it)
        }

        //点击开始翻译
        worldTranslateView?.onTranslateClickListener = {
            onTranslateClickListener?.invoke()
            //翻译标题
            translateText(feedData.content, CopyTranslateManager.TranslateFlag.Content)

            //翻译富文本
            tvMessage?.html2arr { jsonStr ->
                LogUtils.d("WorldRichTextDetail->", jsonStr)
                // The body is converted by html2arr and sent from its callback, while the title is
                // sent directly. The two results are told apart by their flag, not by the order in
                // which they arrive.
                translateText(jsonStr, CopyTranslateManager.TranslateFlag.RichText)
            }
        }

        //显示原文
        worldTranslateView?.onTranslateRestoreClickListener = {
            onTranslateRestoreClickListener?.invoke()
        }


        //删除成功监听
        worldCardHeader?.deleteSuccess = {
            deleteSuccess?.invoke(it)
        }

        //Live标签点击监听
        worldCardHeader?.onLiveTagClickListener = {
            // The header passes null when the user is in no room; nothing is opened then.
            it?.let { url -> onLiveTagClickListener?.invoke(url) }
        }


        //点击分享按钮
        worldCardHeader?.onShareClickListener = {
            onShareClickListener?.invoke(it)
        }


        //在详情页面
        if (feedData.isFeedDetail == true) {
            // The spacer and divider show only when isFeedDetail is exactly true; false or null
            // hides both.
            place_holder?.visibility = View.VISIBLE
            detail_divider?.visibility = View.VISIBLE
        } else {
            place_holder?.visibility = View.GONE
            detail_divider?.visibility = View.GONE
        }
    }

    /**
     * Passes a recycle of this row on to the like animation manager tied to this holder's
     * likeSvga.
     */
    fun onViewRecycled(holder: WorldRichTextDetailViewHolder) {
        if (mLikeSvgaManager != null) {
            mLikeSvgaManager?.onViewRecycled()
        }
    }

    /**
     * Passes reattachment of this row on to the same manager, pairing with onViewRecycled.
     */
    fun onViewAttachedToWindow(holder: WorldRichTextDetailViewHolder) {
        if (mLikeSvgaManager != null) {
            mLikeSvgaManager?.onViewAttachedToWindow()
        }
    }

    //屏蔽用户事件
    var onBlockClickListener: ((feedData: FeedData) -> Unit)? = null

    //关注用户事件
    var onFollowClickListener: ((feedData: FeedData, is_followed: Boolean) -> Unit)? = null


    //点击头像事件
    var onAvatarClickListener: ((feedData: FeedData) -> Unit)? = null

    //点击名字事件
    var onNameClickListener: ((feedData: FeedData) -> Unit)? = null

    //点击左边点赞按钮事件
    var onLikeClickListener: ((feedData: FeedData) -> Unit)? = null

    //点击评论事件
    var onCommentClickListener: ((feedData: FeedData) -> Unit)? = null

    //大数字点赞事件
    var onLikeNumClickListener: ((feedData: FeedData) -> Unit)? = null

    //点击点赞标签事件
    var onLikeTagClickListener: ((feedData: FeedData) -> Unit)? = null


    //点击翻译按钮
    var onTranslateClickListener: (() -> Unit)? = null

    //显示原文按钮
    var onTranslateRestoreClickListener: (() -> Unit)? = null

    //点击话题标签
    var onTopicTagClickListener: ((worldTopicTag: FeedTopicTag) -> Unit)? = null


    //删除成功监听
    var deleteSuccess: ((feedData: FeedData) -> Unit)? = null


    //点击Live标签
    var onLiveTagClickListener: ((url: String?) -> Unit)? = null


    //点击分享监听
    var onShareClickListener: ((feedData: FeedData) -> Unit)? = null


    /**
     * Delegates to the translate view, doing nothing if it was not found. The translated text
     * returns through the onTranslateChangeListener set in bindData, which uses the same flag to
     * pick the title or the body.
     */
    fun translateText(
        content: String? = "",
        translateFlag: CopyTranslateManager.TranslateFlag = CopyTranslateManager.TranslateFlag.Content
    ) {
        worldTranslateView?.translateText(content, translateFlag)
    }
}
