/*
 * Multi-type RecyclerView adapter for comment threads. Each CommentEntity's itemType selects one
 * of four registered providers: parent comment, child comment, load-more row or divider. The
 * providers receive the click listeners when they are constructed, so both listener fields must be
 * assigned before initProvider runs. A listener assigned afterwards never reaches the providers.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.mvvm.world.listener.LoadMoreClickListener
import com.fenrivel.android.avatalk.mvvm.world.listener.OnChildViewClickListener
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.avatalk.mvvm.world.viewholder.ChildCommentProvider
import com.fenrivel.android.avatalk.mvvm.world.viewholder.CommentDividerProvider
import com.fenrivel.android.avatalk.mvvm.world.viewholder.LoadMoreProvider
import com.fenrivel.android.avatalk.mvvm.world.viewholder.ParentCommentProvider

class CommentListAdapter : BaseProviderMultiAdapter<CommentEntity>() {
    var mLoadMoreClickListener: LoadMoreClickListener? = null
    var mChildViewClickListener: OnChildViewClickListener? = null

    fun initProvider() {
        addItemProvider(ParentCommentProvider(mChildViewClickListener))
        addItemProvider(ChildCommentProvider(mChildViewClickListener))
        addItemProvider(LoadMoreProvider(mLoadMoreClickListener))
        addItemProvider(CommentDividerProvider())
    }

    /**
     * itemType must equal one of the companion constants; those match the provider types
     * registered in initProvider.
     */
    override fun getItemType(data: List<CommentEntity>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * On every recycle, whatever the holder's type, this looks up the provider for type 0 and
     * tells it to clean up if it is a ParentCommentProvider.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (getItemProvider(0) as? ParentCommentProvider)?.onViewRecycled()
    }

    companion object {
        const val ITEM_TYPE_PARENT_COMMENT = 0
        const val ITEM_TYPE_CHILD_COMMENT = 1
        const val ITEM_TYPE_LOAD_MORE = 2
        const val ITEM_TYPE_DIVIDE = 3
    }
}
