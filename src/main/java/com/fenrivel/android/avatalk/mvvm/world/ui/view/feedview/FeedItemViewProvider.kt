/*
 * Base for objects that build and bind one feed list item. A subclass inflates mItemView, reports
 * itemType, fills the view in bindData and raises events through the two listeners.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view.feedview

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.db.data.FeedData

abstract class FeedItemViewProvider {
    var onViewClickListener: ((viewId: Int, feedData: FeedData) -> Unit)? = null

    var onTitleChangeListener: ((feedData: FeedData) -> Unit)? = null

    abstract fun bindData(feedData: FeedData?, keywordStr: String?)

    open fun bindLifeCycle(block: () -> LifecycleOwner) {}

    open fun onViewRecycled() {}

    open fun onViewAttachedToWindow() {}
    abstract val itemType: Int

    var mItemView: View? = null
}
