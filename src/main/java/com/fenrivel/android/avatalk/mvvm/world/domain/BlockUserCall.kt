/*
 * Sends a block request for a user through ApiService.feedShield against BaseApp.baseUrl and
 * returns the raw BaseResponse to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.HashMap

internal suspend fun blockUserCall(params:HashMap<String, Any>): BaseResponse<Any?> {
    val temp = BaseApp.baseUrl
    // Falls back to the alternate client only when obtaining the service fails
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java,temp)
            .service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        // The first failure is only logged, and if this second getInStance call also throws, the
        // exception leaves the suspend function.
        RetrofitClient.getInStance(true, ApiService::class.java,temp)
            .service as ApiService
    }
    return service.feedShield(params)
}
