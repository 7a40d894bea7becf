/*
 * Shows the blind-box gift list inside the shared gift panel. Loading is lazy: lazyLoadData shows
 * the spinner and asks the view model for the blind list. The observer registered in initObserve
 * then hides the spinner and either shows the empty view or refills this adapter. The fragment
 * reports index 2 to the base class and turns off scroll extension.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftCommonAdapter

class NewBlindBoxFragment(itemSelectListener: ItemSelectListener) : NewGiftBaseFragment(itemSelectListener) {
    /**
     * One adapter instance serves both getAdapter and the observer, so the panel always shows the
     * list the observer filled.
     */
    private val mGiftAdapter: GiftCommonAdapter by lazy {
        GiftCommonAdapter()
    }

    override fun initData() {}

    override fun lazyLoadData() {
        binding.loadingProgress.visibility = View.VISIBLE
        mViewModel.getBlindGiftList(false)
    }

    override fun getFragmentIndex() = 2

    override fun isScrollExtendAble() = false

    override fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder> {
        return mGiftAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // A failed or null result shows the empty view.
        mViewModel.getBlindBoxLivedata.observe(this) {
            binding.loadingProgress.visibility = View.GONE
            if (it?.isSuccess == true) {
                if (it.response != null) {
                    // Send limits are applied whenever a response exists, even with an empty
                    // config, and before setPreSelect, which reads them through getSendLimit. A
                    // success with a null response leaves the view unchanged.
                    mSendLimitList = it.response?.send_limit_nums
                    if (it.response?.config.isNullOrEmpty()) {
                        showEmptyView(true)
                    } else {
                        showEmptyView(false)
                        // Clearing before adding makes a repeated result replace the list instead
                        // of appending to it.
                        mGiftAdapter.clearData()
                        setPreSelect(it.response?.config)
                        // The non-null assertion holds because this branch runs only when config
                        // is neither null nor empty.
                        mGiftAdapter.addData(it.response?.config!!)
                    }
                }
            } else {
                showEmptyView(true)
            }
        }
    }
}
