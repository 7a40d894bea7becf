/*
 * Fetches the feed list: it gets an ApiService from RetrofitClient for BaseApp.baseUrl and calls
 * getFeedList with the caller's params. If getting the client or casting its service throws, the
 * error is logged and the client is requested again with the first argument true.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData

suspend fun fetchFeedList(params: HashMap<String, Any>): BaseResponse<WorldListData> {
    var service: ApiService

    val baseURL = BaseApp.baseUrl

    try {
        val retrofitClient = RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseURL,
        )
        service = retrofitClient.service as ApiService
    } catch (e: Throwable) {
        // Log and request the client again with the flag set
        LogUtils.w(e)

        val retrofitClient = RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseURL,
        )
        service = retrofitClient.service as ApiService
    }

    // Only client setup is guarded. An exception from this request, or from the second getInStance
    // call, reaches the caller.
    return service.getFeedList(params)
}
