/*
 * Starts a PK through HallService.createPK with the given parameters. It returns the BaseResponse
 * holding the PK details unchanged, without checking it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel

internal suspend fun createPKCall(params: Map<String, Any?>): BaseResponse<PKDetailResponseModel?> {
    val baseUrl = BaseApp.baseUrl
    // Fall back to the alternate client instance if the default one can't provide the service
    val service = try {
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (exception: Throwable) {
        LogUtils.w(exception)
        // This fallback lookup sits outside the try, so any exception it throws reaches the
        // caller.
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return service.createPK(params)
}
