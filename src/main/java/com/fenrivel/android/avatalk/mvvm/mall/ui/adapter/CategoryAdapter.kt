/*
 * Fills each category grid cell with the category's icon, loaded through the small-image Glide
 * helper, and its name.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryDetailModel

class CategoryAdapter : BaseQuickAdapter<CategoryDetailModel, BaseViewHolder>(
    R.layout.mall_item_category_layout) {

    override fun convert(holder: BaseViewHolder, item: CategoryDetailModel) {
        val icon = holder.getView<AppCompatImageView>(R.id.categoryIcon)

        // Loads into the cell's own image view on every bind, so a recycled cell gets this item's
        // icon.
        GlideUtil.loadSmallImage(context, item.cate_url, imageView = icon)
        holder.setText(R.id.categoryName, item.cate_name)
    }
}
