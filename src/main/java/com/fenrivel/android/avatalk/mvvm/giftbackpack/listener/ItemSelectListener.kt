package com.fenrivel.android.avatalk.mvvm.giftbackpack.listener

interface ItemSelectListener {
    /**
     * giftModel is null when nothing is selected; sendLimit is read only.
     */
    fun onItemSelect(giftModel: IGiftModel?, sendLimit: List<String>, fragmentName: String)
}
