/*
 * Sends a set-role request through a TribeService obtained from RetrofitClient. If creating the
 * service throws, it tries once more with reset = true.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel

/**
 * 设置部落角色，先以直连方式获取接口服务，获取失败则改用DNS方式获取
 */
internal suspend fun requestTribeRole(
    params: MutableMap<String, Any>
): Response<RoleHandleResultModel> {
    val baseUrl = BaseApp.baseUrl

    // An exception from the first lookup is logged and not rethrown; an exception from the reset
    // lookup or from the request itself reaches the caller.
    val service = runCatching {
        RetrofitClient.getInStance(
            reset = false, TribeService::class.java, baseUrl
        ).service as TribeService
    }.getOrElse { e ->
        LogUtils.w(e)
        RetrofitClient.getInStance(
            reset = true, TribeService::class.java, baseUrl
        ).service as TribeService
    }
    return service.setTribeRole(params)
}
