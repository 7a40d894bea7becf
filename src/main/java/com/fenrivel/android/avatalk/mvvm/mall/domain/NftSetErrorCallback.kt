package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel

/**
 * 设置nft头像
 */
class NftSetErrorCallback(
    private val listMode: UnPeekLiveData<ListModel<NftSetSuccessModel>>
) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Posts a failed ListModel that carries only the exception's errorMsg. showEnd is left at
        // its default value.
        listMode.postValue(
            ListModel<NftSetSuccessModel>(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
