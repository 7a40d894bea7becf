/*
 * Fetches the backpack list as a suspend call, building the mall service through the shared
 * Retrofit client before sending the query parameters.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel

class GetBackpackListRequest(private val params: HashMap<String, Any>) {

    /**
     * Any exception thrown by getBackpackList reaches the caller, which is expected to route it to
     * the matching error handler.
     */
    suspend operator fun invoke() : BaseResponse<BackpackCardListModel> {
        val baseUrl = BaseApp.baseUrl
        // Only the service creation falls back to the second client; the request itself is not retried
        val service = try {
            RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
        } catch (e : Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
        }
        return service.getBackpackList(params)
    }

}
