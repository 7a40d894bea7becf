/*
 * Submits tribe-info changes through TribeService and returns the resulting TribeDetailModel
 * response. If creating the first client throws, it retries client creation once with the flag
 * true.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

/**
 * The map is taken directly, not through a Ref, so the reference is fixed at construction, though
 * entries added to it later are still sent.
 */
class ModifyTribeInfoRequest(private val params: HashMap<String, Any?>) {

    suspend operator fun invoke(): BaseResponse<TribeDetailModel> {
        val baseUrl = BaseApp.baseUrl
        return runCatching {
            RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
        }.getOrElse {
            // If the first client can't be created, log it and build one with the flag set
            LogUtils.w(it)
            RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
        }.modifyTribeInfo(params as Map<String, @kotlin.jvm.JvmSuppressWildcards Any>)
    }
}
