package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel

/**
 * 设置部落角色接口请求成功
 */
internal class SetTribeRoleSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<RoleHandleResultModel>>
) : (RoleHandleResultModel) -> Unit {

    /**
     * The role result travels in response. postValue lets this run off the main thread.
     */
    override fun invoke(model: RoleHandleResultModel) {
        listModel.postValue(ListModel(isSuccess = true, response = model))
    }
}
