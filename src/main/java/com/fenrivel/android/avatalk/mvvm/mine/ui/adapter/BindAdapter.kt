/*
 * Data-binding attributes that hand observable lists to views. bgList with itemClick builds a
 * four-column grid backed by PersonalBgAdapter. galleryData fills a banner with BgBannerAdapter
 * and a rectangle indicator.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

@BindingAdapter("bgList", "itemClick")
fun bindPersonalBgListData(
    recyclerView: RecyclerView,
    bgList: ObservableArrayList<PersonalBgModel>,
    itemClick: UserInfoEditViewModel.PersonalBgClick
){
    // This adapter can run again whenever the bound values change. The decoration is added only
    // when none exists, so spacing does not stack, while the layout manager and adapter are
    // replaced on each call.
    if(recyclerView.itemDecorationCount == 0){
        // The column count of 4 matches the GridLayoutManager below, with 5dp spacing.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.dp2px(5f), false))
    }
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
    recyclerView.adapter = PersonalBgAdapter(bgList, itemClick)
}


@BindingAdapter("galleryData")
fun bindBgGallery(
    gallery: Banner<BgBannerModel, BgBannerAdapter>,
    imageList: ObservableArrayList<BgBannerModel>?
){
    // A null or empty list returns early and leaves the banner with whatever adapter it already
    // had.
    if(imageList.isNullOrEmpty()) return
    gallery.setAdapter(BgBannerAdapter(imageList), true)
    gallery.setIndicator(RectangleIndicator(gallery.context), true)
}
