/*
 * Sends a comment deletion request through ApiService.deleteComment against BaseApp.baseUrl. It
 * returns the updated WorldCommentInfo, whose fid and comments_count deleteCommentUpdate later
 * uses.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import java.util.HashMap

internal suspend fun deleteCommentCall(
    params: HashMap<String, Any>
): BaseResponse<WorldCommentData.WorldCommentInfo> {
    val temp = BaseApp.baseUrl
    // Falls back to the alternate client only when obtaining the service fails
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java,temp)
            .service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java,temp)
            .service as ApiService
    }
    // Request failures are not caught here, since the try block only covers building the service.
    return service.deleteComment(params)
}
