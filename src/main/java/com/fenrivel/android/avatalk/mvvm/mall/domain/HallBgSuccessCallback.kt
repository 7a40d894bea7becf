package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel

/**
 * 设置大厅背景
 */
class HallBgSuccessCallback(
    private val listMode: UnPeekLiveData<ListModel<HallBgUserSuccessModel>>
) :
    (HallBgUserSuccessModel?) -> Unit {
    override fun invoke(model: HallBgUserSuccessModel?) {
        // Reports success even when model is null. showEnd stays at its default, unlike the
        // purchase callback.
        listMode.postValue(
            ListModel<HallBgUserSuccessModel>(
                isSuccess = true,
                response = model
            )
        )
    }
}
