/*
 * Builds and fills the feed item whose text is drawn over a background. Each bindData call hands
 * the FeedData and search keyword to a WorldBackgroundTextView, reports its clicks through
 * onViewClickListener, and lets topic tags open the topic detail page. The provider also forwards
 * recycle and attach-to-window events to the background text view, because that view has its own
 * handlers for them.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.content.Context
import android.view.View

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.view.world.WorldBackgroundTextView
import com.fenrivel.android.avatalk.view.world.WorldTopicTags

class FeedTextWithBackGroundProvider(var context: Context): FeedItemViewProvider() {

    /**
     * This runs before the property initializers below, so their findViewById calls see the
     * inflated view.
     */
    init {
        mItemView = View.inflate(context, R.layout.feed_item_text_background_view_layout, null)
    }
    private var worldTopicTags: WorldTopicTags? = mItemView?.findViewById(R.id.worldTopicTags)
    private var worldBackgroundTextView: WorldBackgroundTextView? = mItemView?.findViewById(R.id.worldBackgroundTextView)


    override fun bindData(feedData: FeedData?, keywordStr: String?) {
        feedData?.let { data ->
            worldBackgroundTextView?.clickWithTrigger {
                onViewClickListener?.invoke(R.id.worldBackgroundTextView,data)
            }

            worldBackgroundTextView?.apply {
                // The view is hidden when the original content is null or empty, and the keyword
                // is still passed on for highlighting.
                visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Inside apply, this resolves to WorldBackgroundTextView.bindData, not the
                // provider's own override.
                bindData(data,keywordStr)
            }

            worldTopicTags?.apply {
                bindData(data)

                // context here is the tag view's own context
                onTopicTagClickListener = {
                    TopicActivity.navToTopicDetailPage(context,it.topic_id)
                }
            }
        }
    }

    override fun onViewRecycled() {
        worldBackgroundTextView?.onViewRecycled()
    }


    override fun onViewAttachedToWindow() {
        worldBackgroundTextView?.onViewAttachedToWindow()
    }

    /**
     * Type 2 keeps this layout apart from the plain-text type 0 and the image type 1.
     */
    override val itemType: Int get() {
        return 2
    }
}
