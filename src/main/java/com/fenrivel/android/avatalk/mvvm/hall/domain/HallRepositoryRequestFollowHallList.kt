/*
 * Fetches the follow-hall list by getting a HallService for BaseApp.baseUrl and passing the
 * caller's params to getFollowHallList; being suspend, it must run in a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel

suspend fun requestFollowHallList(params: HashMap<String, Any>): BaseResponse<FollowListMainModel> {
    val baseUrl = BaseApp.baseUrl
    // Only errors from getting the service are caught. They are logged, and a second client is
    // requested with the first flag set to true. Errors from that retry or from the request itself
    // reach the caller.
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
    return hallService.getFollowHallList(params)
}
