/*
 * Single-receiver form of the gift backpack dialog. It shows the single header, requests the
 * guest's user info in initData, and binds the reply to that header when the observer fires.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View

class NewGiftBackpackDialog(var gustUID: String,
                            partyId: String? = "",
                            fromScene: String) : NewGiftBackpackBaseDialog(fromScene, partyId) {
    override fun initView() {
        super.initView()
        with(binding) {
            giftBagMultiHeader.visibility = View.INVISIBLE
            giftBagSingleHeader.visibility = View.VISIBLE
        }
    }


    override fun initData() {
        super.initData()
        mViewModel.getUserInfo(gustUID)
    }

    /**
     * The guest is always the sole receiver of a gift.
     */
    override fun getReceiverUid(): List<String> = arrayListOf(gustUID)

    override fun initObserve() {
        super.initObserve()
        mViewModel.observerUserInfo.observe(this) {
            binding.giftBagSingleHeader.bindData(it.response)
        }
    }
}
