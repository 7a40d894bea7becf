/*
 * Data binding adapters that link layout attributes to views. Two of them build a RecyclerView
 * with a layout manager, an item decoration and an adapter whose click callback comes from the
 * layout. The others pass a value to a view setter, a top margin or a background colour.
 * setAvatarListWidth and setAvatarListHeight are plain helpers that AvatarListAdapter calls to
 * size its grid cells.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.componentbase.widget.shadow.ShadowLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView
import com.fenrivel.android.avatalk.base.model.NFTItem
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.materialedittext.MaterialEditText
import com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem
import com.fenrivel.android.avatalk.view.world.DetailDividerItemDecoration

/**
 * Both attributes must be set together on the RecyclerView for this adapter to apply.
 */
@BindingAdapter(value = ["popupmenu_language_list", "onItemClick"])
fun setPopMenuLanguageList(
    recyclerView: RecyclerView,
    list: ObservableArrayList<PopMenuItem>,
    onItemClick: (PopMenuItem) -> Unit
) {
    val layoutManager = LinearLayoutManager(recyclerView.context)
    layoutManager.orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
    recyclerView.layoutManager = layoutManager
    val dividerItemDecoration =
        DetailDividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
    dividerItemDecoration.setDrawable(ResourcesUtils.getDrawable(R.drawable.line_white))
    recyclerView.addItemDecoration(dividerItemDecoration)
    recyclerView.adapter = PopMenuLanguageAdapter(list).apply {
        this.onItemClick = onItemClick
    }
}

/**
 * 设置avatarList数据
 *
 */
@BindingAdapter(value = ["bindAvatarList", "itemClick"])
fun bindAvatarListAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<NFTItem>,
    itemClick: ((Int, NFTItem) -> Unit)? = null
) {
    // Three columns, matching the divide by three in setAvatarListWidth.
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    //添加条目之间的距离
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the bottom offset is set, giving a 15dp gap between rows; horizontal room is
            // instead left out of the cell size in setAvatarListWidth.
            outRect.bottom = DisplayUtils.dp2px(15f)
        }
    })

    // itemClick may be null, and then cell taps do nothing.
    recyclerView.adapter = AvatarListAdapter(data).apply {
        this.onItemClick = itemClick
    }

}

/**
 * 设置图片头像
 *
 */
@BindingAdapter(value = arrayOf("bindAvatar"))
fun bindAvatarFrameViewListAdapter(mKotlinAvatarFrameView: KotlinAvatarFrameView, avatar: String? = "") {
    // The avatar string may be null and is passed on unchanged, together with the flag true.
    mKotlinAvatarFrameView.setHeadImage(avatar, true)
}

/**
 * 设置提示文本
 *
 */
@BindingAdapter(value = arrayOf("bind_helper_text"))
fun bindHelperText(materialEditText: MaterialEditText, bind_helper_text: String? = "") {
    materialEditText.helperText = bind_helper_text
}


/**
 * marginTop
 *
 * @param view
 * @param marginTop
 */
@BindingAdapter("android:layout_marginTop")
fun layoutMarginTop(view: View, marginTop: Int = 0) {
    // Layout params that are null or not MarginLayoutParams are left untouched, so the attribute
    // has no effect on such views.
    val layoutParams = view.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = marginTop
        // Assigning the params back makes the view request a new layout with the new margin.
        view.layoutParams = layoutParams
    }
}

@BindingAdapter(value = ["bindNFTAvatarRiskBg"])
fun bindNFTAvatarRiskBg(
    shadowLayout: ShadowLayout,
    pass: Boolean
) {
    // pass true gives a white background, and false gives the risk background colour.
    shadowLayout.setLayoutBackground(ResourcesUtils.getColor(if (pass) R.color.white else R.color.risk_nft_avatar_bg))
}


fun setAvatarListWidth(view: View?) {
    if (view == null) return
    val layoutParams = view.layoutParams
    if (layoutParams != null) {

        // Two 15dp and two 7.5dp spaces are removed and the rest is split in three. Example:
        // window width 1080, dp2px(15f) = 45 and dp2px(7.5f) = 22 give (1080 - 134) / 3 = 315
        // after integer division.
        val width =
            (DisplayUtils.getWindowWidth() - (DisplayUtils.dp2px(15f) * 2 + DisplayUtils.dp2px(7.5f) * 2)) / 3

        layoutParams.width = width
        view.layoutParams = layoutParams
    }

}

fun setAvatarListHeight(view: View?) {
    if (view == null) return
    val layoutParams = view.layoutParams
    if (layoutParams != null) {
        // Same formula as the width, so each cell is square.
        val height =
            (DisplayUtils.getWindowWidth() - (DisplayUtils.dp2px(15f) * 2 + DisplayUtils.dp2px(7.5f) * 2)) / 3
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

}
