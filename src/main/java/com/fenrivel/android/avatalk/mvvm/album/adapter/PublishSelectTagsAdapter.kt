/*
 * Binds selectable publish tags to item_publish_select_tags rows through data binding. Each row
 * gets its PublishTagsModel and click listener, and its bindings run at once so the row is current
 * before it is drawn.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemPublishSelectTagsBinding
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel

class PublishSelectTagsAdapter(
    items: ObservableArrayList<PublishTagsModel>,
    itemClickListener: WordsViewModel.PublishTagsItemClickListener?
) :
    AvatalkBaseAdapter<PublishTagsModel, ItemPublishSelectTagsBinding>(
        items,
        itemClickListener
    ) {
    override fun getLayoutResId(): Int = R.layout.item_publish_select_tags

    override fun onBindItem(
        binding: ItemPublishSelectTagsBinding?,
        bean: PublishTagsModel,
        position: Int,
        itemClickListener: OnItemClickListener<PublishTagsModel>?
    ) {
        binding?.data = bean
        // The cast succeeds only for a PublishTagsItemClickListener or null; any other listener
        // type throws ClassCastException.
        binding?.itemClick =
            itemClickListener as WordsViewModel.PublishTagsItemClickListener?
        binding?.executePendingBindings()
    }

}
