/*
 * Data-binding adapters that attach a tag or word-background adapter to a RecyclerView from layout
 * attributes. Each call builds a new adapter over the given observable list and replaces any
 * earlier one. A SpaceItemDecoration is added only while the view has none, so repeated bindings
 * do not stack spacing.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.album.data.PublishTagsModel
import com.fenrivel.android.avatalk.mvvm.album.data.PublishWordsBgModel
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel

/**
 * Both attributes are required here, so the list and listener always arrive; spacing is 10dp.
 */
@BindingAdapter(value = ["publishWordsBg", "itemClick"])
fun setPublishWordsBg(
    recyclerView: RecyclerView,
    publishWordsBg: ObservableArrayList<PublishWordsBgModel>,
    itemClickListener: WordsViewModel.PublishWordsBgItemClickListener
) {
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(
            SpaceItemDecoration(DisplayUtils.dp2px(10F), 0, true)
        )
    }
    recyclerView.adapter = PublishWordsBgAdapter(publishWordsBg, itemClickListener)
}

/**
 * With requireAll false, either attribute may be missing and arrives as null. A null list leaves
 * the RecyclerView untouched, while a null listener is passed on to the adapter.
 */
@BindingAdapter(requireAll = false, value = ["publishTags", "itemClick"])
fun setPublishTags(
    recyclerView: RecyclerView,
    publishWordsBg: ObservableArrayList<PublishTagsModel>?,
    itemClickListener: WordsViewModel.PublishTagsItemClickListener?
) {
    if (publishWordsBg == null) return
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(
            SpaceItemDecoration(DisplayUtils.dp2px(5F), 0, true)
        )
    }
    recyclerView.adapter = PublishTagsAdapter(publishWordsBg, itemClickListener)
}

@BindingAdapter(requireAll = false, value = ["publishSelectTags", "selectitemClick"])
fun setPublishSelectTags(
    recyclerView: RecyclerView,
    publishWordsBg: ObservableArrayList<PublishTagsModel>?,
    itemClickListener: WordsViewModel.PublishTagsItemClickListener?
) {
    // Same null guard as setPublishTags, but with 15dp spacing and the last decoration argument
    // false.
    if (publishWordsBg == null) return
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(
            SpaceItemDecoration(DisplayUtils.dp2px(15F), 0, false)
        )
    }
    recyclerView.adapter = PublishSelectTagsAdapter(publishWordsBg, itemClickListener)
}
