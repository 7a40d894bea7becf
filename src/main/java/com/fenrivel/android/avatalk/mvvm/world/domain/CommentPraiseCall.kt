/*
 * Sends a comment praise request through WorldServices.commentPraise against BaseApp.baseUrl and
 * returns the typed BaseResponse. The result-handling callbacks are built separately in
 * commentPraiseSuccess and commentPraiseError.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel
import java.util.HashMap

internal suspend fun commentPraiseCall(params: HashMap<String, Any>): BaseResponse<CommentPraiseModel> {
    val temp = BaseApp.baseUrl
    // Falls back to the alternate client only when obtaining the service fails
    val services = try {
        RetrofitClient.getInStance(false, WorldServices::class.java,temp)
            .service as WorldServices
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, WorldServices::class.java,temp)
            .service as WorldServices
    }
    // If this call throws, the exception leaves the function, because the try block only covers
    // getting the service.
    return services.commentPraise(params)
}
