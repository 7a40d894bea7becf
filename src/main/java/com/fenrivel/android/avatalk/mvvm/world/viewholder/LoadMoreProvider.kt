/*
 * Binds the load-more row (view type 2) of the comment list. The LoadMoreItemModel is set on the
 * data-bound layout, and a tap anywhere on the row hands that model to the optional
 * LoadMoreClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemCommentLoadMoreBinding
import com.fenrivel.android.avatalk.mvvm.world.listener.LoadMoreClickListener
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel

class LoadMoreProvider(var mLoadMoreClick: LoadMoreClickListener? = null) : BaseItemProvider<CommentEntity>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_comment_load_more

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding at creation lets getBinding in convert find the ItemCommentLoadMoreBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {
        if (item !is LoadMoreItemModel) {
            return
        }
        var mBinding = helper.getBinding<ItemCommentLoadMoreBinding>()
        mBinding?.loadMore = item

        // Set on each bind so the listener receives this row's current model; with no listener the
        // tap does nothing.
        helper.itemView.clickWithTrigger {
            mLoadMoreClick?.loadMoreClick(item)
        }
    }
}
