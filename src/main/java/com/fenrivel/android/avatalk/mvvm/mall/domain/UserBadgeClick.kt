/*
 * Reports a badge click for a scene through MallService, after resolving the service with a
 * fallback: the true-flag instance is used only when the false-flag lookup throws.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * 用户徽章点击
 */
suspend fun userBadgeClick(scene:String): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(
            false,
            MallService::class.java,
            baseUrl
        ).service as MallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    // The scene string is sent as the only entry of a map under the key "scene".
    return service.userBadgeClick(mapOf("scene" to scene))
}
