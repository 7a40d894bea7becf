/*
 * Turns a nullable NFT-head result into a successful ListModel and posts it to the UnPeekLiveData
 * it was built with, so observers of that live data receive it.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel

/**
 * 设置nft头像
 */
class NftSetSuccessCallback(
    private val listMode: UnPeekLiveData<ListModel<NftSetSuccessModel>>
) :
    (NftSetSuccessModel?) -> Unit {
    override fun invoke(model: NftSetSuccessModel?) {
        // isSuccess is true even when model is null, so observers must check response; showEnd
        // keeps its default value.
        listMode.postValue(
            ListModel<NftSetSuccessModel>(
                isSuccess = true,
                response = model
            )
        )
    }
}
