/*
 * Fetches one page of world comments as a suspend extension on WorldRepository. It builds a
 * WorldServices client for BaseApp.baseUrl and passes params unchanged to getWorldCommentList,
 * returning that BaseResponse to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel

internal suspend fun WorldRepository.requestCommentList(
    params: HashMap<String, Any>
) : BaseResponse<FirstCommentMainModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the first one can't be obtained.
    val services = try {
         RetrofitClient.getInStance(false, WorldServices::class.java, baseUrl).service as WorldServices
    }catch(tx : Throwable){
        LogUtils.w(tx)
        // Catching Throwable also covers a failed cast in the first attempt. This fallback is not
        // wrapped, so if it throws too, the exception leaves this function.
        RetrofitClient.getInStance(true, WorldServices::class.java, baseUrl).service as WorldServices
    }
    return services.getWorldCommentList(params)
}
