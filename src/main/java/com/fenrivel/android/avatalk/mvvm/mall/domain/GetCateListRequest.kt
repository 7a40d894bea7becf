/*
 * Fetches the category list as a suspend call, passing the given parameters to the mall service
 * resolved from the application's base URL.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel

class GetCateListRequest(private val params: HashMap<String, Any>) {

    /**
     * The base URL is read on each call, so a change to BaseApp.baseUrl takes effect on the next
     * request.
     */
    suspend operator fun invoke() : BaseResponse<BagCateMainModel> {
        val baseUrl = BaseApp.baseUrl
        // Only the service creation falls back to the second client; the request itself is not retried
        val service = try {
            RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
        } catch (e : Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
        }
        return service.getCateList(params)
    }

}
