/*
 * Shows one mall goods card. The view inflates its item layout into itself when it is built, and
 * setData then fills the tag, type, price and name texts and starts loading the image.
 */
package com.fenrivel.android.widget_library.mall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.LayoutWidgetMallGoodsItemBinding

/**
 * 商城商品item样式
 */
class MallGoodsItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    //解析导入布局
    private val viewBinding: LayoutWidgetMallGoodsItemBinding =
        LayoutWidgetMallGoodsItemBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

    fun setData(
        tag: String?,
        img: String?,
        type: String?,
        price: String?,
        name: String?,
        state: String?,
    ) {
        // A null value becomes an empty string, so a reused view does not keep text from earlier
        // data.
        viewBinding.itemTag.text = tag ?: ""
        viewBinding.itemType.text = type ?: ""
        viewBinding.itemPrice.text = price ?: ""
        viewBinding.itemName.text = name ?: ""
        // The image goes through GlideUtil with a placeholder drawable, and img is passed on
        // unchanged, even when null.
        GlideUtil.loadSmallImage(
            context, img,
            imageView = viewBinding.itemImg,
            placeIcon = R.drawable.placehold_game
        )
    }
}
