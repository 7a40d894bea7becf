/*
 * Passes an earlier response through into the flow when it is non-null and unsuccessful, and
 * otherwise fetches the user profile from MallService and emits that. The service is looked up
 * from RetrofitClient with the flag false and looked up again with true if that throws.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallService

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Response<*>>.emitProfile(params: Response<*>?) {
    // A null params takes the fetch path, just as a successful one does.
    if (params != null && !params.isSucces()) {
        this.emit(params)
    } else {
        // Fall back to the alternate client instance if the default one can't be created
        val mallService = try {
            RetrofitClient.getInStance(false, MallService::class.java, BaseApp.baseUrl)
                .service as MallService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, MallService::class.java, BaseApp.baseUrl)
                .service as MallService
        }
        // Only the service lookup is guarded, so an exception from getUserProfile reaches the
        // collector's caller and nothing is emitted.
        val userProfile = mallService.getUserProfile(hashMapOf())
        this.emit(userProfile)
    }
}
