/*
 * Fetches the tribe hall list through TribeService for the current BaseApp base URL and returns
 * the BaseResponse unchanged for the caller to inspect.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallListMainModel

internal suspend fun fetchTribeHallList(params: HashMap<String, Any>): BaseResponse<TribeHallListMainModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the default one cannot provide the service
    val service = try {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    } catch (throwable: Throwable) {
        // The lookup error is logged as a warning, and the second lookup is unguarded, so its
        // failure propagates.
        LogUtils.w(throwable)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // Errors from the list request itself are not caught here and reach the caller.
    return service.getTribeHallList(params)
}
