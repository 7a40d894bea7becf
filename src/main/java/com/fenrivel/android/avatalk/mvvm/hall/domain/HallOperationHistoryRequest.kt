/*
 * Loads the hall operation history through getHallOperationHistory and returns the raw
 * BaseResponse wrapping a BaseListModel. Its payload type matches what HallOperationHistorySuccess
 * accepts.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel

suspend fun hallOperationHistoryRequest(params: Map<String, Any?>): BaseResponse<BaseListModel<HallOperationHistoryModel>> {
    val baseUrl = BaseApp.baseUrl
    // Only service creation is guarded: a throw with false is logged and retried once with true,
    // while the network call below runs outside the try.
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    // The params map is passed as given, including any null values.
    return service.getHallOperationHistory(params)
}
