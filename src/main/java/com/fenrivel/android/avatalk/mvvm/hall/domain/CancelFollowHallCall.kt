/*
 * Sends the unfollow-hall parameters through HallService. It first asks RetrofitClient for the
 * instance with flag false; if that throws, it logs the error and uses the instance with flag
 * true.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel

internal suspend fun cancelFollowHallCall(params: Map<String, Any?>): BaseResponse<HallFollowResultModel?> {
    val baseUrl = BaseApp.baseUrl
    // Fall back to the alternate client instance if the default one can't provide the service
    val service = try {
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (exception: Throwable) {
        LogUtils.w(exception)
        // A failure of this second lookup is not caught and reaches the caller.
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return service.cancelFollowHall(params)
}
