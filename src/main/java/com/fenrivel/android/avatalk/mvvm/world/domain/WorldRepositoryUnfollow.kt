/*
 * Performs the unfollow request as a suspend function returning the server's UserInfo. The service
 * comes from RetrofitClient with false. If that lookup or cast throws, the throwable is logged and
 * the service is fetched again with true.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UserInfo

class WorldRepositoryUnfollow(private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<UserInfo> {

    override suspend fun invoke(): BaseResponse<UserInfo> {
        val service = runCatching { RetrofitClient.getInStance(false, ApiService::class.java, BaseApp.baseUrl).service as ApiService }
            .getOrElse { LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, BaseApp.baseUrl).service as ApiService }

        // Errors from this call are not caught here and propagate to the caller.
        return service.unfollow(params)
    }
}
