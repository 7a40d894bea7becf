/*
 * Suspend request for the hall member list. It gets an ApiService through RetrofitClient for
 * BaseApp.baseUrl and returns the hallListMembers response for the given params unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

internal suspend fun requestHallListMembers(
    params: Map<String, Any?>
): BaseResponse<BaseListModel<MemberModel>> =
    BaseApp.baseUrl.let { baseUrl ->
        val service: ApiService = try {
            RetrofitClient.getInStance(
                reset = false,
                serviceClass = ApiService::class.java,
                host = baseUrl,
            ).service as ApiService
        } catch (e: Throwable) {
            // Any Throwable from the first lookup or cast is logged, and the lookup is retried
            // once with reset = true. If that also throws, the exception reaches the caller.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                reset = true,
                serviceClass = ApiService::class.java,
                host = baseUrl,
            ).service as ApiService
        }
        // As the last value of the expression body, this response is what the function returns.
        service.hallListMembers(params)
    }
