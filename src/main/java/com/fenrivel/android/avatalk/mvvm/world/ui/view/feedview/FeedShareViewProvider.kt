/*
 * Builds and binds the item view for a shared feed post: message text, topic tags, a translate
 * control and an embedded share card. bindData fills each child from one FeedData and points the
 * click and translate callbacks at onViewClickListener or at the message text. The callbacks are
 * assigned again on every bind, so they act on the most recently bound feed.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.share.ui.widget.ShareView
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView

class FeedShareViewProvider(val context: Context): FeedItemViewProvider() {
    override val itemType: Int
        get() = 0

    private var tvMessage: WorldTextView? = null
    private var worldTopicTags: WorldTopicTags? = null
    private var worldTranslateView: WorldTranslateView? = null
    private var shareView: ShareView? = null

    init {
        // Inflated with no parent, so the layout_* attributes on the root element of the XML are
        // not applied here.
        mItemView = View.inflate(context, R.layout.feed_item_share_view_layout, null)

        tvMessage = mItemView?.findViewById(R.id.tvMessage)
        worldTopicTags = mItemView?.findViewById(R.id.worldTopicTags)
        worldTranslateView = mItemView?.findViewById(R.id.worldTranslateView)
        shareView = mItemView?.findViewById(R.id.shareView)
    }

    override fun bindData(feedData: FeedData?, keywordStr: String?) {
        // When feedData is null, the views keep showing whatever was bound before.
        feedData?.let {
            tvMessage?.clickWithTrigger {
                onViewClickListener?.invoke(R.id.tvMessage, feedData)
            }

            // A positive translation_status shows the stored translation_content. Otherwise the
            // original content is shown.
            if (it.translation_status > 0) {
                tvMessage?.setText(it.translation_content, keywordStr)
            } else {
                tvMessage?.setText(it.content, keywordStr)
            }

            worldTopicTags?.bindData(it)

            shareView?.feedData = it

            shareView?.clickWithTrigger {
                onViewClickListener?.invoke(R.id.shareView, feedData)
            }

            // Only Content translations rewrite the message, and other flags are ignored.
            // keywordStr is passed to each setText, so it still applies after a translate or a
            // restore.
            worldTranslateView?.run {
                onTranslateChangeListener = { text, translateFlag ->
                    when(translateFlag) {
                        CopyTranslateManager.TranslateFlag.Content -> {
                            tvMessage?.setText(text, keywordStr)
                        }
                        else -> Unit
                    }
                }

                onTranslateRestoreClickListener = {
                    tvMessage?.setText(it.content, keywordStr)
                }

                // The translate control is hidden when content is null or empty.
                visibility = if (!it.content.isNullOrEmpty()) View.VISIBLE else View.GONE
                // This bindData call runs inside run, so it is WorldTranslateView's own method,
                // not this provider's.
                bindData(it, false)
            }

            tvMessage?.clickWithTrigger { view ->
                onViewClickListener?.invoke(view.id, it)
            }

            // A tap on a topic tag opens the topic detail page straight from this provider's
            // context, without going through onViewClickListener.
            worldTopicTags?.run {
                onTopicTagClickListener = {
                    TopicActivity.navToTopicDetailPage(
                        this@FeedShareViewProvider.context,
                        it.topic_id
                    )
                }
            }
        }
    }
}
