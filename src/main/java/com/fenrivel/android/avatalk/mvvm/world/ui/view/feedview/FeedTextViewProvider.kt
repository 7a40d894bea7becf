/*
 * Builds and fills the plain-text feed item. It inflates one layout per provider, finds its
 * message, topic-tag and translate views, and on each bindData call wires click and translation
 * callbacks to the given FeedData. The message shows the translation when translation_status is
 * positive and the original content otherwise. The translate view can later swap in new text or
 * restore the original. Message clicks go out through the inherited onViewClickListener, and tag
 * clicks open the topic detail page.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.view.View

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.utils.CopyTranslateManager
import com.fenrivel.android.avatalk.view.world.WorldTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags
import com.fenrivel.android.avatalk.view.world.WorldTranslateView

class FeedTextViewProvider(val context: Context) : FeedItemViewProvider() {

    /**
     * Kotlin runs init blocks and property initializers in source order, so mItemView is set here
     * before the findViewById lookups below read it.
     */
    init {
        mItemView = View.inflate(context, R.layout.feed_item_text_view_layout, null)
    }
    private var tvMessage: WorldTextView? = mItemView?.findViewById(R.id.tvMessage)
    private var worldTopicTags: WorldTopicTags? = mItemView?.findViewById(R.id.worldTopicTags)
    private var worldTranslateView: WorldTranslateView? = mItemView?.findViewById(R.id.worldTranslateView)


    override fun bindData(feedData: FeedData?, keywordStr: String?) {
        feedData?.let { data ->
            tvMessage?.clickWithTrigger {
                onViewClickListener?.invoke(R.id.tvMessage,data)
            }
            // A status of 1 shows translation_content, and a status of 0 or below shows content,
            // so a stored translation appears without user action.
            if (data.translation_status > 0) {
                tvMessage?.setText(data.translation_content,keywordStr)
            } else {
                tvMessage?.setText(data.content,keywordStr)
            }

            worldTopicTags?.bindData(data)

            worldTranslateView?.apply {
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
                    tvMessage?.setText(data.content,keywordStr)
                }
                // Inside apply, visibility and bindData refer to the WorldTranslateView itself,
                // not the provider.
                visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                bindData(data,false)
            }

            tvMessage?.clickWithTrigger {
                onViewClickListener?.invoke(it.id,data)
            }

            worldTopicTags?.onTopicTagClickListener = {
                TopicActivity.navToTopicDetailPage(context,it.topic_id)
            }
        }
    }

    /**
     * Each layout gets its own item type: 0 here, 1 for the image provider and 2 for the
     * background provider.
     */
    override val itemType: Int get() {
        return 0
    }
}
