/*
 * Builds and fills the feed item that pairs text with an image banner. bindData chooses translated
 * or original text in the same way as the plain-text item. It wires the translate view to replace
 * or restore that text, and it binds the topic tags and the banner to the same FeedData. Banner
 * clicks are reported through onViewClickListener under the banner's id. The banner's lifecycle
 * owner comes in separately through bindLifeCycle.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldImageBanner
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView

class FeedTextWithImgViewProvider(var context: Context): FeedItemViewProvider() {

    /**
     * This has to run before the view properties below, since each of them looks up a child of
     * mItemView.
     */
    init {
        mItemView = View.inflate(context, R.layout.feed_item_text_image_view_layout, null)
    }

    private var tvMessage: WorldTextView? = mItemView?.findViewById(R.id.tvMessage)
    private var worldTopicTags: WorldTopicTags? = mItemView?.findViewById(R.id.worldTopicTags)
    private var worldTranslateView: WorldTranslateView? = mItemView?.findViewById(R.id.worldTranslateView)
    private var worldImageBanner: WorldImageBanner? = mItemView?.findViewById(R.id.worldImageBanner)

    override fun bindData(feedData: FeedData?, keywordStr: String?) {
        feedData?.let {
            // The banner's own click reports the whole feed under the banner id, so the listener
            // can tell it apart from other clicks.
            worldImageBanner?.onBannerListener = {
                onViewClickListener?.invoke(R.id.worldImageBanner,feedData)
            }

            if (feedData.translation_status > 0) {
                tvMessage?.setText(feedData.translation_content,keywordStr)
            } else {
                tvMessage?.setText(feedData.content,keywordStr)
            }

            // Visibility depends on the original content only. A feed with empty content hides the
            // message even when translation_content is set.
            tvMessage?.visibility = if (feedData.content.isNullOrEmpty()) View.GONE else View.VISIBLE

            worldTopicTags?.bindData(feedData)

            worldTranslateView?.apply {
                // Only the Content flag rewrites the message, and any other flag leaves it
                // unchanged.
                onTranslateChangeListener = { text, translateFlag ->
                    when(translateFlag) {
                        CopyTranslateManager.TranslateFlag.Content -> {
                            tvMessage?.setText(text,keywordStr)
                        }
                        else -> {
                        }
                    }
                }
                onTranslateRestoreClickListener = {
                    tvMessage?.setText(feedData.content,keywordStr)
                }
                // Inside apply, this call resolves to WorldTranslateView.bindData. The view is
                // hidden right after when there is no original content to translate.
                bindData(feedData,false)
                visibility = if (feedData.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            worldImageBanner?.bindData(feedData)

            worldTopicTags?.onTopicTagClickListener = {
                TopicActivity.navToTopicDetailPage(context,it.topic_id)
            }

        }
    }

    /**
     * The lambda is stored as it is and not invoked here, so the banner asks for the
     * LifecycleOwner whenever it needs one.
     */
    override fun bindLifeCycle(block: () -> LifecycleOwner) {
        worldImageBanner?.onLifecycleOwner = block
    }

    /**
     * Type 1 marks the text-with-image layout.
     */
    override val itemType: Int get() {
        return 1
    }
}
