/*
 * Builds a TribeService for the shared base URL and sends the create-hall request, handing the raw
 * BaseResponse back to the caller without unwrapping it.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun createTribeHallCall(
    params: HashMap<String, Any>,
): BaseResponse<Any> {

    val baseUrl = BaseApp.baseUrl
    // If the lookup with false throws anything, including a failed cast, the error is logged and
    // the lookup repeats with true; a throw there propagates.
    val service = try {
        RetrofitClient.getInStance(
            false,
            TribeService::class.java,
            baseUrl
        ).service as TribeService
    } catch (error: Throwable) {
        LogUtils.w(error)
        RetrofitClient.getInStance(
            true,
            TribeService::class.java,
            baseUrl
        ).service as TribeService
    }

    return service.createTribeHall(params)
}
