/*
 * Binds publish tags to item_publish_tags rows, setting each row's PublishTagsModel and click
 * listener on the generated binding.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemPublishTagsBinding
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel

class PublishTagsAdapter(
    items: ObservableArrayList<PublishTagsModel>,
    itemClickListener: WordsViewModel.PublishTagsItemClickListener?
) :
    AvatalkBaseAdapter<PublishTagsModel, ItemPublishTagsBinding>(
        items,
        itemClickListener
    ) {
    override fun getLayoutResId(): Int = R.layout.item_publish_tags

    override fun onBindItem(
        binding: ItemPublishTagsBinding?,
        bean: PublishTagsModel,
        position: Int,
        itemClickListener: OnItemClickListener<PublishTagsModel>?
    ) {
        // Bindings run right after both variables are set, so a reused row shows its new tag
        // before drawing rather than on a later frame.
        binding?.data = bean
        // The cast succeeds only for a PublishTagsItemClickListener or null; any other listener
        // type throws ClassCastException.
        binding?.itemClick =
            itemClickListener as WordsViewModel.PublishTagsItemClickListener?
        binding?.executePendingBindings()
    }

}
