/*
 * Suspends while requesting the next page of secondary comments from WorldServices at
 * BaseApp.baseUrl, and returns the wrapped SecondCommentMainModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel

/**
 * 加载更多二级评论请求
 */
internal suspend fun loadMoreSecondaryCommentRequest(params: HashMap<String, Any>): BaseResponse<SecondCommentMainModel> {
    val baseUrl = BaseApp.baseUrl
    // A throw from the client built with false is logged and the lookup is retried once with true;
    // a second failure propagates to the caller.
    val services = try {
        RetrofitClient.getInStance(false, WorldServices::class.java, baseUrl).service as WorldServices
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, WorldServices::class.java, baseUrl).service as WorldServices
    }
    return services.loadMoreSecondaryComment(params)
}
