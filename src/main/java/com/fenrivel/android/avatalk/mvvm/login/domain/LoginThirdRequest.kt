/*
 * Suspending use case that gets an ApiService for BaseApp.baseUrl, with the same fallback as
 * BindThirdInfoFlow, and returns the loginThird response for the given parameter map.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.JoinModel

internal class LoginThirdRequest(private val params: HashMap<String, Any>) {

    /**
     * Unlike BindThirdInfoFlow, this returns the BaseResponse directly instead of emitting it.
     * Exceptions from the fallback lookup or from the call go to the caller.
     */
    suspend operator fun invoke(): BaseResponse<JoinModel> {
        val baseUrl = BaseApp.baseUrl
        // Fall back to getInStance(true, ...) when the default service can't be obtained
        val service = try {
            RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
        } catch (ex: Throwable) {
            LogUtils.w(ex)
            RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
        }
        return service.loginThird(params)
    }
}
