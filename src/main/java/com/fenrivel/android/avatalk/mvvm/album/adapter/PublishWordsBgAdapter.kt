/*
 * Binds each PublishWordsBgModel to a row of the item_publish_text_bg layout: onBindItem hands the
 * model and click listener to the data binding and, for blank entries only, also sets the image
 * view's background from imageResId.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemPublishTextBgBinding
import com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel

import org.jetbrains.anko.backgroundResource

class PublishWordsBgAdapter(
    items: ObservableArrayList<PublishWordsBgModel>,
    itemClickListener: WordsViewModel.PublishWordsBgItemClickListener
) :
    AvatalkBaseAdapter<PublishWordsBgModel, ItemPublishTextBgBinding>(items, itemClickListener) {

    override fun getLayoutResId(): Int = R.layout.item_publish_text_bg

    override fun onBindItem(
        binding: ItemPublishTextBgBinding?,
        bean: PublishWordsBgModel,
        position: Int,
        itemClickListener: OnItemClickListener<PublishWordsBgModel>?
    ) {
        binding?.data = bean
        // Casts back to the view model's listener type that the binding variable expects; a
        // listener of any other type throws ClassCastException here.
        binding?.itemClick = itemClickListener as WordsViewModel.PublishWordsBgItemClickListener?

        // Blank backgrounds show the item's own drawable
        if (binding?.data?.isBlank == true) {
            binding.sivItemPublishTextBg.backgroundResource = bean.imageResId
        }

        // Applies the new values now rather than on the next frame, so the row shows this item at
        // once.
        binding?.executePendingBindings()
    }

}
