package com.fenrivel.android.avatalk.mvvm.giftbackpack.listener

interface ItemSelectListener {
    /**
     * sendLimit is typed as a MutableList, so a listener is able to change it.
     */
    fun onItemSelect(giftModel: IGiftModel, sendLimit: MutableList<String>, fragmentName: String)
}
