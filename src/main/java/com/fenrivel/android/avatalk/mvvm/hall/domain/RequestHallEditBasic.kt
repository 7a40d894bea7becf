/*
 * Suspends while posting the edit parameters through an ApiService from RetrofitClient for
 * BaseApp.baseUrl, then returns the raw BaseResponse of HallBasicInfoModel for the caller to
 * unwrap.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

suspend fun requestHallEditBasic(params: Map<String, Any?>): BaseResponse<HallBasicInfoModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client setup when the default one fails
    val service = try {
        // Any Throwable here, including a failed cast, leads to one retry with the flag set to
        // true.
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (ex: Throwable) {
        // The first failure is logged and dropped, and no further attempt follows the second.
        LogUtils.w(ex)
        RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    }
    // Exceptions thrown by the request itself are not handled here.
    return service.hallEditBasic(params)
}
