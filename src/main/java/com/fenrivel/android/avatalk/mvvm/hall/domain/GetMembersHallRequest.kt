/*
 * Requests members-hall data through HallService for BaseApp.baseUrl and suspends until the typed
 * response arrives.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel

internal suspend inline fun getMembersHallRequest(params: Map<String, Any?>): BaseResponse<GetMembersHallModel> {
    val baseUrl = BaseApp.baseUrl
    // Uses the flag false instance first; if creating it throws, the error is logged and the flag
    // true instance is used, and a failure there is not caught.
    val api = try {
        RetrofitClient.getInStance(false,HallService::class.java,baseUrl).service as HallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true,HallService::class.java,baseUrl).service as HallService
    }
    return api.getMembersHall(params)
}
