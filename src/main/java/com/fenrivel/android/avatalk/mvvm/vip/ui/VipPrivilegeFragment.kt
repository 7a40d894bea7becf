package com.fenrivel.android.avatalk.mvvm.vip.ui

import android.os.Bundle
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.databinding.ItemVipPrivilegeBinding
import com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel

/**
 * Displays one privilege page; the item's picture and text are kept in the arguments.
 */
class VipPrivilegeFragment() : AvatalkBaseFragment() {
    // The picture and text go with the arguments, so the page made again after a rotation still has them.
    constructor(itemData: ViewPagerItemModel) : this() {
        arguments = Bundle().apply {
            putString("imageUrl", itemData.imageUrl)
            putString("content", itemData.content)
        }
    }

    val itemData: ViewPagerItemModel by lazy {
        ViewPagerItemModel().apply {
            imageUrl = requireArguments().getString("imageUrl") ?: ""
            content = requireArguments().getString("content")
        }
    }
    private val binding: ItemVipPrivilegeBinding by FragmentDataBinding(
        ItemVipPrivilegeBinding::class.java,
        this
    )

    override fun resourceId(): Int {
        return R.layout.item_vip_privilege
    }

    override fun initView() {
        // Hands the item to the layout's data binding; the view has no other setup or events.
        binding.itemModel = itemData
    }

    override fun initEvent() {

    }

    override fun initData() {

    }

    override fun lazyLoadData() {

    }

    /**
     * This page uses no state view model.
     */
    override fun setStateViewModel(): Nothing? {
        return null
    }
}
