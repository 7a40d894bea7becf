/*
 * Performs the unblock-user request as a suspend function. It first gets the ApiService from
 * RetrofitClient with false. If that lookup or the cast throws, it logs the throwable and gets the
 * service again with true.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

class WorldRepositoryUnblockUser(private val params: HashMap<String, Any>
): suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        val service = runCatching { RetrofitClient.getInStance(false, ApiService::class.java, BaseApp.baseUrl).service as ApiService }
            .getOrElse { LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, BaseApp.baseUrl).service as ApiService }

        // Exceptions thrown by the request itself are not caught here and reach the caller.
        return service.unblockUser(params)
    }
}
