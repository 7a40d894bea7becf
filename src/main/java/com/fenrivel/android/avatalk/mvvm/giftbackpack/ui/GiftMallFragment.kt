/*
 * Shows the gift mall as a four-column grid on top of the shared gift-fragment base. lazyLoadData
 * shows the progress bar and requests the mall list from the view model. The observer hides the
 * bar and shows the empty tip for a null or empty list. Otherwise it clears the adapter, runs
 * setPreSelect on the first non-empty result and setSelect after that, and then loads the list.
 * Unlike the backpack, it stores no tip time, and onSendGiftSuccess has no body.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftMallAdapter
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * 礼物商城
 */
class GiftMallFragment(itemSelectListener: ItemSelectListener?) : NewGiftBaseFragment(itemSelectListener) {

    companion object {
        const val KEY_GIFT_MALL_TIP_TIME = "KEY_GIFT_MALL_TIP_TIME"
    }

    //首次插入数据
    private var isFirstInsight = true

    private val mGiftMallAdapter: GiftMallAdapter by lazy { GiftMallAdapter() }

    override fun initView() {
        binding.apply {
            giftListView.apply {
                layoutManager = GridLayoutManager(context, 4).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
                adapter = mGiftMallAdapter
            }
        }
    }
    override fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder> {
        return mGiftMallAdapter
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getGiftMallLiveData.observe(this) {
            binding.loadingProgress.visibility = View.GONE
            if (it.isSuccess) {
                // A null or empty list shows the empty tip. The mall reuses the backpack's empty
                // text.
                if (it.response?.list.isNullOrEmpty()) {
                    showEmptyView(true)
                    binding.emptyText.text = ResourcesUtils.getString(R.string.backpack_empty_tip)
                } else {
                    showEmptyView(false)
                    // Clearing first means each result replaces the grid rather than adding to it.
                    mGiftMallAdapter.clearData()
                    if (isFirstInsight) {
                        isFirstInsight = false
                        setPreSelect(it.response?.list)
                    } else {
                        setSelect(it.response?.list)
                    }
                    // The non-null assertion holds because a null list took the empty branch.
                    mGiftMallAdapter.addData(it.response?.list!!)
                    mGiftMallAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Resets every item's check, then marks the item whose id matches mLastSelectItem. With no
     * earlier pick, no item stays checked. Whatever getSelectItem returns for the list goes to
     * itemSelect.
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
        mViewModel.getGiftMallList()
    }


    override fun onSendGiftSuccess() {

    }
    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun getFragmentIndex(): Int {
        // The mall reports index 4 to the base, next to the backpack's 3.
        return 4
    }

    override fun initData() {
    }

    override fun isScrollExtendAble() = false
}
