/*
 * Suspending request that gets a HallService from RetrofitClient for BaseApp.baseUrl and returns
 * getActivityConfig's BaseResponse as is; errors from the request itself are not caught here.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.ActivityBaseModel

internal suspend fun getActivityConfigCall(
    params: Map<String, Any?>
): BaseResponse<ActivityBaseModel> {
    val baseUrl = BaseApp.baseUrl
    // If the lookup with false throws, the throwable is logged and the lookup is repeated with
    // true; a throw from the second try reaches the caller.
    val service = try {
        RetrofitClient.getInStance(
            false,
            HallService::class.java,
            baseUrl
        ).service as HallService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(
            true,
            HallService::class.java,
            baseUrl
        ).service as HallService
    }
    return service.getActivityConfig(params)
}
