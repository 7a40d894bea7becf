/*
 * Fetches the tribe anchor list: it resolves a TribeService for BaseApp.baseUrl, then forwards
 * params unchanged and returns the BaseResponse as received.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorAssignMainModel

suspend fun getAnchorListCall(
    params: HashMap<String, Any>,
): BaseResponse<AnchorAssignMainModel> {

    val baseUrl = BaseApp.baseUrl
    // The first lookup passes false; if it or its cast throws, the error is logged and the lookup
    // repeats with true, and that second attempt is not guarded.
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

    return service.getTribeAnchorList(params)
}
