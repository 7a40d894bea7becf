/*
 * Shows the privilege gift list as one tab of the gift panel. lazyLoadData shows the spinner and
 * asks the shared view model for the list. The observer hides the spinner, stores the send limits,
 * and either refills the adapter or shows the empty view. The tab reports fixed index 1 and does
 * not extend on scroll.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftCommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewPrivilegeGiftFragment(
    itemSelectListener: ItemSelectListener?,
) : NewGiftBaseFragment(itemSelectListener) {

    override fun isScrollExtendAble(): Boolean = false

    override fun getFragmentIndex(): Int {
        return 1
    }

    private val mGiftAdapter: GiftCommonAdapter by lazy {
        GiftCommonAdapter()
    }

    override fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder> {
        return mGiftAdapter
    }

    override fun initObserve() {
        super.initObserve()
        // Every result hides the spinner. A successful result with a null response leaves the
        // current list and empty-view state as they are.
        mViewModel.getGiftLivedata.observe(this) {
            binding.loadingProgress.visibility = View.GONE
            if (it?.isSuccess == true) {
                it.response?.let { model ->
                    // Updated on any successful response, even when the config is empty, and
                    // before setPreSelect, which reads it through getSendLimit.
                    mSendLimitList = model.send_limit_nums
                    if (!model.config.isNullOrEmpty()) {
                        showEmptyView(false)
                        // The adapter is cleared before new data goes in, so a repeated response
                        // replaces the list instead of appending to it. setPreSelect sees the
                        // config before the adapter holds it.
                        mGiftAdapter.clearData()
                        setPreSelect(model.config)
                        mGiftAdapter.addData(model.config!!)
                    } else {
                        showEmptyView(true)
                    }
                }
            } else {
                showEmptyView(true)
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
        // The spinner shown here stays visible until getGiftLivedata emits in initObserve.
        binding.loadingProgress.visibility = View.VISIBLE
        mViewModel.getPrivilegeGiftList()
    }
}
