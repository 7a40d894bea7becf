/*
 * Tab 0 of the gift panel, filling its grid from GiftConfigManager when first lazily loaded. The
 * config's send limits are stored before any selection is made, then the empty view is shown or
 * hidden. If a boss gift selection is pending, the saved position is pointed at the first boss
 * gift. Finally, a preselection is applied and the list is handed to the adapter.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.manager.GiftViewSelectStatusManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftCommonAdapter
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftConfigManager

class NewGiftFragment(itemSelectListener: ItemSelectListener?) : NewGiftBaseFragment(itemSelectListener) {
    /**
     * The same instance is returned by getAdapter, so the base class's mAdapter and this field are
     * one adapter.
     */
    private val mGiftAdapter by lazy { GiftCommonAdapter() }

    override fun lazyLoadData() {
        initGiftList()
    }

    override fun initData() {

    }

    private fun initGiftList() {
        GiftConfigManager.getInstance().getGiftConfig { giftConfig ->
            if (null == giftConfig) {
                // A null config leaves the list, empty view and send limits as they were.
                return@getGiftConfig
            }
            val giftList = giftConfig.config
            // Set before setPreSelect so that itemSelect builds send limits from the new config.
            mSendLimitList = giftConfig.send_limit_nums
            if (null == giftList || giftList.isEmpty()) {
                showEmptyView(true)
            } else {
                showEmptyView(false)
                mGiftAdapter.clearData()

                // The pending flag is cleared whether or not a boss gift is found. lastSelectedTab
                // is not changed, so the index is used only when the saved tab is already 0.
                if (GiftViewSelectStatusManager.INSTANCE.isBossGiftSelected) {
                    val index = giftList.indexOfFirst { it?.isBossGift() == true }
                    if (index in giftList.indices) {
                        GiftViewSelectStatusManager.INSTANCE.lastSelectedItem = index
                        GiftViewSelectStatusManager.INSTANCE.isBossGiftSelected = false
                    } else {
                        GiftViewSelectStatusManager.INSTANCE.isBossGiftSelected = false
                    }
                }

                // Check flags are set on the list before it reaches the adapter, so the first
                // render already shows the selection.
                setPreSelect(giftList)
                mGiftAdapter.addData(giftList)
            }
        }
    }

    override fun isScrollExtendAble(): Boolean {
        return true
    }

    override fun getFragmentIndex(): Int {
        return 0
    }

    override fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder> {
        return mGiftAdapter
    }

}
