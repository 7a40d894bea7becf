package com.fenrivel.android.avatalk.mvvm.vip.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.databinding.ItemVipPrivilegeBinding
import com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel

/**
 * Displays one privilege page; the item is passed through the constructor rather than arguments.
 */
class VipPrivilegeFragment(val itemData: ViewPagerItemModel) : AvatalkBaseFragment() {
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
