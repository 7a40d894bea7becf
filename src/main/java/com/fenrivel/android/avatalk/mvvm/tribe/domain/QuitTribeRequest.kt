/*
 * Sends the quit-tribe call through TribeService and returns a BaseResponse<Any>. It builds the
 * client with the flag false first, and with it true if that throws.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * element is read when invoke runs, so the caller may swap in a new map after building this
 * object.
 */
class QuitTribeRequest(private val params: Ref.ObjectRef<HashMap<String, Any?>>) {

    suspend operator fun invoke(): BaseResponse<Any> {
        val baseUrl = BaseApp.baseUrl
        return runCatching {
            RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
        }.getOrElse {
            // If the first client can't be created, log it and build one with the flag set
            LogUtils.w(it)
            RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
        }.quitTribe(params.element as Map<String, @kotlin.jvm.JvmSuppressWildcards Any>)
    }
}
