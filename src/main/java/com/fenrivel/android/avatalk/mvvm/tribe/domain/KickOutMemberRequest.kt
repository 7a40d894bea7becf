/*
 * Sends a kick-out-member call through TribeService and returns the server's BaseResponse carrying
 * a TribeMemberInfoModel.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import kotlin.jvm.internal.Ref

/**
 * The params are read through the Ref at call time.
 */
class KickOutMemberRequest(private val params: Ref.ObjectRef<HashMap<String, Any?>>) {

    suspend operator fun invoke(): BaseResponse<TribeMemberInfoModel> {
        val baseUrl = BaseApp.baseUrl
        // Any throwable from building the first client goes to getOrElse. A throw from the second
        // build, or from kickOutMember itself, reaches the caller.
        return runCatching {
            RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
        }.getOrElse {
            // If the first client can't be created, log it and build one with the flag set
            LogUtils.w(it)
            RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
        }.kickOutMember(params.element as Map<String, @kotlin.jvm.JvmSuppressWildcards Any>)
    }
}
