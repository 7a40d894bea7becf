/*
 * Fetches hall basic info in a suspend call. It builds an ApiService from BaseApp.baseUrl, tries
 * the client again with the other flag if the first attempt throws, and passes params unchanged to
 * getHallInfo.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import java.util.HashMap

suspend fun getHallBasicInfo(params: Map<String, Any?>): BaseResponse<HallBasicInfoModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the default service can't be created
    val service = try {
        RetrofitClient.getInStance<ApiService>(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // Any Throwable is logged here; if the second getInStance also throws, that exception
        // reaches the caller.
        LogUtils.w(e)
        RetrofitClient.getInStance<ApiService>(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // This call is outside the try, so request failures go to the caller rather than to the
    // fallback.
    return service.getHallInfo(params)
}
