/*
 * Suspending request that gets an ApiService for BaseApp.baseUrl and returns friendList's
 * BaseResponse as is; errors from the request itself are not caught here.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp

/**
 * Sends the map through ApiService rather than HallService.
 */
internal suspend fun getFriendListCall(
    params: Map<String, Any?>
): BaseResponse<FriendListRsp> {
    val baseUrl = BaseApp.baseUrl
    // If the lookup with false throws, the throwable is logged and the lookup is repeated with
    // true; a throw from the second try reaches the caller.
    val service = try {
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    }
    return service.friendList(params)
}
