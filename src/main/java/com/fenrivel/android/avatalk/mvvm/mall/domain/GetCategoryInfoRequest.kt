/*
 * Requests category info as a suspend call by resolving the mall service from the shared Retrofit
 * client and passing the given parameters through.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel

class GetCategoryInfoRequest(private val params: HashMap<String, Any>) {

    /**
     * Must be called from a coroutine. The response is returned without changes, and a failed
     * getCategoryInfo call throws to the caller.
     */
    suspend operator fun invoke() : BaseResponse<CategoryInfoModel> {
        val baseUrl = BaseApp.baseUrl
        // Only the service creation falls back to the second client; the request itself is not retried
        val service = try {
            RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
        } catch (e : Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
        }
        return service.getCategoryInfo(params)
    }

}
