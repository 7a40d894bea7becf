/*
 * Base for feed detail tabs that share one FeedDetailViewModel with their activity and reload when
 * it reports a deletion; subclasses supply loading and refreshing.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.FeedDetailViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class FeedDetailTabFragment : AvatalkBaseFragment() {
    /**
     * Activity-scoped through Koin, so all tabs observe the same deletion LiveData.
     */
    val mFeedDetailViewModel by sharedViewModel<FeedDetailViewModel>()

    /**
     * Lazy, so context is read only on first use, after attachment.
     */
    val emptyView by lazy { EmptyView(context) }

    abstract fun loadData()

    abstract fun onRefresh()

    fun finishRefresh() {
        // On any other host activity this does nothing.
        if (activity is FeedDetailActivity) {
            (activity as FeedDetailActivity).finishLoad()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Reload the tab's content once the feed has been deleted
        mFeedDetailViewModel.mFeedDeleteLiveData.observe(this) {
            // A false value leaves the tab unchanged.
            if (it) {
                loadData()
            }
        }
    }
}
