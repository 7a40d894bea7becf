/*
 * Loads one blacklist result, a BaseListModel of BlackUserModel, in a suspend call. It creates the
 * ApiService for BaseApp.baseUrl, falling back to the other getInStance flag on any Throwable,
 * then forwards params to hallListBlacks.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel
import java.util.HashMap

suspend fun getHallBlackList(params: Map<String, Any?>): BaseResponse<BaseListModel<BlackUserModel>> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the default service can't be created
    val service = try {
        RetrofitClient.getInStance<ApiService>(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // Logged only; the second attempt is not guarded, so a further failure propagates.
        LogUtils.w(e)
        RetrofitClient.getInStance<ApiService>(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Errors from the request itself are not caught here and reach the caller.
    return service.hallListBlacks(params)
}
