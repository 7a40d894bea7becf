/*
 * Shows the gift backpack as a four-column grid on top of the shared gift-fragment base.
 * lazyLoadData shows the progress bar and asks the view model for the list. The observer hides the
 * bar, stores the last bag gift time under KEY_GIFT_BAG_TIP_TIME, and then either shows the empty
 * tip or refills the adapter. The first non-empty result goes through setPreSelect and later ones
 * go through setSelect, which keeps the earlier selection by gift id. A successful send reloads
 * the list only while the fragment is resumed.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBackpackAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * 礼物背包
 */
class GiftBagFragment(itemSelectListener: ItemSelectListener?) : NewGiftBaseFragment(itemSelectListener) {

    companion object {
        const val KEY_GIFT_BAG_TIP_TIME = "KEY_GIFT_BAG_TIP_TIME"
    }

    //首次插入数据
    private var isFirstInsight = true

    private val mGiftBackpackAdapter: GiftBackpackAdapter by lazy { GiftBackpackAdapter() }

    override fun initView() {
        binding.apply {
            giftListView?.apply {
                layoutManager = GridLayoutManager(context, 4).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                adapter = mGiftBackpackAdapter
            }
        }
    }

    override fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder> {
        return mGiftBackpackAdapter
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getGiftBackPackLiveData.observe(this) {
            binding.loadingProgress.visibility = View.GONE
            if (it.isSuccess) {
                // A missing response still writes a value here, 0L.
                SPUtils.getInstance().put(KEY_GIFT_BAG_TIP_TIME, it.response?.last_bag_gift_time ?: 0L)
                // A null or empty list shows the empty tip.
                if (it.response?.gift_list.isNullOrEmpty()) {
                    showEmptyView(true)
                    binding.emptyText.text = ResourcesUtils.getString(R.string.backpack_empty_tip)
                } else {
                    showEmptyView(false)
                    // Clearing before addData replaces the old grid rather than appending to it on
                    // each reload.
                    mGiftBackpackAdapter.clearData()
                    if (isFirstInsight) {
                        isFirstInsight = false
                        setPreSelect(it.response?.gift_list)
                    } else {
                        setSelect(it.response?.gift_list)
                    }
                    // The non-null assertion holds because the branch above already caught a null
                    // list.
                    mGiftBackpackAdapter.addData(it.response?.gift_list!!)
                    mGiftBackpackAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Unchecks every item, then checks the one whose id equals mLastSelectItem's id, so with no
     * earlier pick or no match nothing stays checked. getSelectItem's result for the list is then
     * passed to itemSelect.
     */
    fun setSelect(giftModes: List<IGiftModel>?) {
        if (giftModes != null) {
            for (i in giftModes.indices) {
                giftModes[i].isCheck = false
                if (giftModes[i].getGiftID() == mLastSelectItem?.getGiftID()) {
                    giftModes[i].isCheck = true
                }
            }
        }
        //主动更新数据
        itemSelect(getSelectItem(giftModes))
    }

    override fun lazyLoadData() {
        binding.loadingProgress.visibility = View.VISIBLE
        mViewModel.getGiftBackPackList()
    }


    override fun onSendGiftSuccess() {
        // A send while the fragment is not resumed leaves the list as it is until the next load.
        if (isResumed) {
            mViewModel.getGiftBackPackList()
        }
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun getFragmentIndex(): Int {
        // This fragment reports index 3 to the base, and the mall fragment reports 4.
        return 3
    }

    override fun isScrollExtendAble() = false

    override fun initData() {
    }
}
