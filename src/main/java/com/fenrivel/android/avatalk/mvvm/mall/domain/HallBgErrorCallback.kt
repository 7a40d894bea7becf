package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel

/**
 * 设置大厅背景
 */
class HallBgErrorCallback(
    private val listMode: UnPeekLiveData<ListModel<HallBgUserSuccessModel>>
) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        // Posts a failed ListModel that carries only the exception's errorMsg. showEnd is left at
        // its default value.
        listMode.postValue(
            ListModel<HallBgUserSuccessModel>(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
