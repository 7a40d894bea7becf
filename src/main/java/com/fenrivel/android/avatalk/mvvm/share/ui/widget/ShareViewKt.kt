/*
 * Lets layout XML set a ShareView's model via the shareWorldModel data-binding attribute.
 */
@file:JvmName("ShareViewKt")

package com.fenrivel.android.avatalk.mvvm.share.ui.widget

import androidx.databinding.BindingAdapter
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel

/**
 * @BindingAdapter： 绑定适配器
 */
@BindingAdapter(value = ["shareWorldModel"])
fun bindShareWorldModel(shareView: ShareView, shareWorldModel: ShareWorldModel) {
    // Uses the property setter, so each binding update redraws the card.
    shareView.shareWorldModel = shareWorldModel
}
