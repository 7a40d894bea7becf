/*
 * Binds task models into rows of item_grow_system_get_layout, passing no click listener to the
 * base adapter. On each bind, the row's context takes styleRes as its theme, and then
 * award_item_bg is read from that theme and used as the row background. The theme has to be
 * applied before setTheme reads the attribute.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemGrowSystemGetLayoutBinding
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel

class HowToGetAdapter constructor(items: ObservableArrayList<GrowSystemTaskModel>, styleRes: Int) :
        AvatalkBaseAdapter<GrowSystemTaskModel, ItemGrowSystemGetLayoutBinding>(items, null) {

    /**
     * Declared nullable although the constructor always assigns an Int. A null value would skip
     * the theme step in onBindItem.
     */
    var styleRes: Int? = 0

    init {
        this.styleRes = styleRes
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_grow_system_get_layout
    }

    override fun onBindItem(
            binding: ItemGrowSystemGetLayoutBinding?,
            bean: GrowSystemTaskModel,
            position: Int,
            itemClickListener: AvatalkBaseAdapter.OnItemClickListener<GrowSystemTaskModel>?
    ) {
        binding?.data = bean

        // 主题设置
        styleRes?.let {
            binding?.root?.context?.setTheme(it)
        }

        setTheme(binding)
    }

    fun setTheme(binding: ItemGrowSystemGetLayoutBinding?) {
        // A null binding leaves nothing to style.
        if (binding == null) return

        // The array holds one attribute, so indexOf resolves to 0, and the lookup stays tied to
        // the attribute name.
        val attrs = intArrayOf(R.attr.award_item_bg)
        val typeArray = binding.root?.context?.obtainStyledAttributes(attrs)
        binding.root?.background = typeArray?.getDrawable(attrs.indexOf(R.attr.award_item_bg))
        // The TypedArray has to be recycled once the drawable has been read.
        typeArray?.recycle()
    }

}
