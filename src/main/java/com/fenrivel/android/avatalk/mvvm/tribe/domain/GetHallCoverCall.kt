/*
 * Loads a hall cover through ApiService rather than TribeService, with the same base URL and the
 * same two-step service lookup as the tribe calls.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover

suspend fun getHallCoverCall(
    params: HashMap<String, Any>,
): BaseResponse<HallGetCover> {

    val baseUrl = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (error: Throwable) {
        // The first failure is logged before the retry with true, because the retry's outcome
        // replaces it.
        LogUtils.w(error)
        RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    }

    // The HallGetCover result is returned still inside BaseResponse; errors from the request
    // propagate.
    return service.getHallCover(params)
}
