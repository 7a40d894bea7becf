/*
 * Fetches the follow relation through HallService for BaseApp.baseUrl, suspending until the typed
 * response arrives.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse

internal suspend inline fun getFollowRelationRequest(params: Map<String, Any?>): BaseResponse<FollowRelationResponse> {
    val baseUrl = BaseApp.baseUrl
    // Tries the service with flag false; on any throw it logs the error and retries with flag
    // true, and a second failure propagates to the caller.
    val api = try {
        RetrofitClient.getInStance(false,HallService::class.java,baseUrl).service as HallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true,HallService::class.java,baseUrl).service as HallService
    }
    return api.getFollowRelation(params)
}
