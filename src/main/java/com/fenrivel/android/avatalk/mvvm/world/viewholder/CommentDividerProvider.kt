/*
 * Renders comment-list items of view type 3 with a fixed divider layout; convert binds no data, so
 * every divider looks the same.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity

class CommentDividerProvider : BaseItemProvider<CommentEntity>() {
    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.item_comment_divide_layout

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {

    }

}
