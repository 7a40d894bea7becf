/*
 * Fetches a user's block status through BaseVMRepository.request and reports the outcome to a
 * caller-supplied UnPeekLiveData as a ListModel. A success carries the returned BaseModel, and a
 * failure carries the error message in showError.
 */
package com.fenrivel.android.avatalk.mvvm.message.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.BaseModel

class ChatSettingRepository : BaseVMRepository() {

    fun getBlackStatus(uid: String
                   , viewModel: AvatalkBaseViewModel
                   , listModel: UnPeekLiveData<ListModel<BaseModel>>) {
        // The request body is a map holding the single key uid.
        val params = mutableMapOf<String, Any>()
        params["uid"] = uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // If building the ApiService with the first flag set to false throws, the error is
            // logged as a warning and the service is built again with true, against the same
            // BaseApp.baseUrl.
            try {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }.getBlackStatus(params)
        }, {
             listModel?.postValue(ListModel(isSuccess = true, response = it))
        },{
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        }, false)
    }
}
