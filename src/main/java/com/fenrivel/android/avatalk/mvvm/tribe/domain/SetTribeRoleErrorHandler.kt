/*
 * Reports a failed set-tribe-role request by posting a failure ListModel with the server error
 * message to the caller's live data.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel

/**
 * 设置部落角色接口请求异常
 */
internal class SetTribeRoleErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<RoleHandleResultModel>>
) : (NetworkException) -> Unit {

    override fun invoke(error: NetworkException) {
        // The failure carries only the error message, and observers see isSuccess as false.
        listModel.postValue(ListModel<RoleHandleResultModel>(showError = error.errorMsg, isSuccess = false))
    }
}
