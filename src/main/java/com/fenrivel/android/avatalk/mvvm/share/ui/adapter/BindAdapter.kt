/*
 * Data-binding adapters that connect share-item lists to RecyclerViews and pass optional icon,
 * color and image values into views. Two list binders build a new flow layout and adapter on every
 * bind. The horizontal list binder sets up its linear layout and decoration once and afterwards
 * only swaps the click callback. The value binders skip a sentinel input (0 or -1), so the view
 * keeps whatever it already shows.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.componentbase.widget.shadow.ShadowLayout
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.layoutmanager.FlowLayoutManager
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.avatalk.mvvm.share.ui.itemdecoration.SharedAvatarItemDecoration

@BindingAdapter("share_item_list", "itemClick")
fun bindShareAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<ShareItemModel>,
    onItemClick: ((Int, ShareItemModel) -> Unit)? = null
) {
    // A new layout manager and adapter are made on every bind, so each rebind rebuilds the list
    // from the given ObservableArrayList; the 20 dp argument is converted to pixels before
    // FlowLayoutManager receives it.
    recyclerView.layoutManager = FlowLayoutManager(DisplayUtils.dp2px(20F))
    val shareItemAdapter = ShareItemAdapter(data)
    shareItemAdapter.onItemClick = onItemClick
    recyclerView.adapter = shareItemAdapter
}

@BindingAdapter("share_item_horizontal_list", "itemClick")
fun bindHorizontalShareAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<ShareItemModel>,
    onItemClick: ((Int, ShareItemModel) -> Unit)? = null
) {
    var shareItemAdapter: ShareItemAdapter
    if (recyclerView.adapter == null) {
        shareItemAdapter = ShareItemAdapter(data)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // This call sits inside the first-bind branch so the decoration is added only once;
        // addItemDecoration stacks, so calling it on every rebind would add duplicates.
        recyclerView.addItemDecoration(SharedAvatarItemDecoration())
        recyclerView.adapter = shareItemAdapter
    } else {
        // On rebind, reuse the adapter already attached to the list
        shareItemAdapter = recyclerView.adapter as ShareItemAdapter
    }
    // This runs on both paths, so a rebind replaces the callback while a reused adapter keeps the
    // list it was created with.
    shareItemAdapter.onItemClick = onItemClick
}

@BindingAdapter("share_item_list_horizontal", "itemClick")
fun bindShareAdapterHorizontal(
    recyclerView: RecyclerView,
    data: ObservableArrayList<ShareItemModel>,
    onItemClick: ((Int, ShareItemModel) -> Unit)? = null
) {
    // This follows the same rebuild-per-bind pattern with two pixel arguments, 40 dp and 12 dp,
    // and uses the adapter variant that forces 50 dp square icons.
    recyclerView.layoutManager = FlowLayoutManager(
        DisplayUtils.dp2px(40F), DisplayUtils.dp2px(12F)
    )
    val shareItemAdapter = ShareItemAdapterHorizontal(data)
    shareItemAdapter.onItemClick = onItemClick
    recyclerView.adapter = shareItemAdapter
}

@BindingAdapter("bindIconfont", "bindIconfontColor", requireAll = false)
fun bindIconfont(iconfontTextView: IconfontTextView, iconfont: Int, iconfontColor: Int) {
    // With requireAll = false, an attribute left out of the layout arrives as 0, so 0 leaves the
    // current text or color unchanged.
    if (iconfont != 0) iconfontTextView.setText(iconfont)
    if (iconfontColor != 0) iconfontTextView.setTextColor(iconfontColor)
}

@BindingAdapter("bindShadowLayoutColor")
fun bindShadowLayoutColor(shadowLayout: ShadowLayout, bgColor: Int) {
    // A value of -1 leaves the existing layout background in place.
    if (bgColor == -1) return
    shadowLayout.setLayoutBackground(bgColor)
}

@BindingAdapter("bindImageRes")
fun bindImageRes(imageView: AppCompatImageView, imageRes: Int) {
    // A resource id of 0 means no image, so nothing is loaded and the view keeps its current
    // drawable.
    if (imageRes == 0) return
    GlideUtil.loadSmallImage(imageView.context, imageRes, imageView = imageView)
}
