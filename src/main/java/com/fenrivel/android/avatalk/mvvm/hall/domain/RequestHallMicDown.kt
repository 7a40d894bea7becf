/*
 * Calls the mic-down endpoint as a suspend function, getting ApiService from RetrofitClient for
 * BaseApp.baseUrl and returning its BaseResponse unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import java.util.HashMap

internal suspend fun requestHallMicDown(params: Map<String, Any?>): BaseResponse<HallMicListModel> {
    val baseUrl = BaseApp.baseUrl
    // If the service can't be obtained from the current client, fall back to a fresh client instance
    val service = try {
        // A throw here, including from the cast to ApiService, sends control to the catch branch.
        RetrofitClient.getInStance(false, ApiService::class.java,baseUrl).service as ApiService
    }catch (t : Throwable){
        // The first failure is only logged; a throw from the second lookup or from hallMicDown
        // reaches the caller.
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java,baseUrl).service as ApiService
    }
    return service.hallMicDown(params)
}
