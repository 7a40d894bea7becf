/*
 * Fetches role data by building an ApiService client for BaseApp.baseUrl and calling hallGetRole
 * with the caller's params map, returning the wrapped response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel

internal class HallGetRoleCall(
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): BaseResponse<RoleGetModel> {
        val baseUrl = BaseApp.baseUrl
        // Falls back to the alternate client only if building the service fails
        val service = try {
            RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
        }
        // This call sits outside the try, so a failing request goes to the caller and does not
        // trigger the fallback.
        return service.hallGetRole(params)
    }
}
