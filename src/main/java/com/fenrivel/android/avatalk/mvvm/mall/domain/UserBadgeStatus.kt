/*
 * Queries the user's badge status through MallService. The false-flag RetrofitClient instance is
 * tried first, and the true-flag instance is used only after that lookup throws.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.dao.model.UserBadgeStatusResp

/**
 * 查询用户徽章状态
 */
suspend fun userBadgeStatus(): BaseResponse<UserBadgeStatusResp> {
    val baseUrl = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(
            false,
            MallService::class.java,
            baseUrl
        ).service as MallService
    } catch (e: Throwable) {
        // The first error is logged as a warning and dropped. The fallback lookup below has no
        // catch.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
    }
    // An empty map is sent, so no parameters are added on this side.
    return service.userBadgeStatus(emptyMap())
}
