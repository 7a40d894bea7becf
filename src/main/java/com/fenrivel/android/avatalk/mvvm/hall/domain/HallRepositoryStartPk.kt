/*
 * Starts a PK by getting a HallService for BaseApp.baseUrl, passing the caller's params to startPK
 * and returning its BaseResponse of PKDetailResponseModel; it must run in a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

suspend fun startPK(params: HashMap<String, Any>): BaseResponse<PKDetailResponseModel> {
    val baseUrl = BaseApp.baseUrl
    // Only the service lookup is wrapped. A failure there is logged, then the client is requested
    // again with the first flag set to true. Failures of that retry or of hallService.startPK
    // propagate to the caller.
    val hallService: HallService = try {
        RetrofitClient.getInStance(
            false,
            HallService::class.java,
            baseUrl
        ).service as HallService
    } catch (throwable: Throwable) {
        LogUtils.w(throwable)
        // retry with the fallback client
        RetrofitClient.getInStance(
            true,
            HallService::class.java,
            baseUrl
        ).service as HallService
    }
    return hallService.startPK(params)
}
