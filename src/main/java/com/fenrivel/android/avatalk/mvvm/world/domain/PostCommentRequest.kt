/*
 * Suspends while posting a new comment through WorldServices at BaseApp.baseUrl, and returns the
 * server's wrapped PostCommentResultModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel

/**
 * 发表评论请求
 */
internal suspend fun postCommentRequest(params: HashMap<String, Any>): BaseResponse<PostCommentResultModel> {
    val baseUrl = BaseApp.baseUrl
    // If the client built with false throws, the Throwable is logged and the lookup is retried
    // with true; a second throw propagates.
    val services = try {
        RetrofitClient.getInStance(false, WorldServices::class.java, baseUrl).service as WorldServices
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, WorldServices::class.java, baseUrl).service as WorldServices
    }
    return services.postComment(params)
}
