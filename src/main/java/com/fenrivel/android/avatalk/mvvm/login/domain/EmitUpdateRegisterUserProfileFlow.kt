/*
 * Builds the profile-update request body, obtains a LoginService from RetrofitClient and emits the
 * server's single response into the calling flow collector.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService

import kotlinx.coroutines.flow.FlowCollector

/**
 *  이름 변경 + 아바타 Type 변경 + 아바타 이미지 변경 + 성별 변경 등록 정보 update
 *  请求参数：
 *  {"avatar_type", "original_head_url", "avatar_img", "gender", "nickname"}，为 null 的字段不传
 */
internal suspend fun FlowCollector<Response<Any>>.emitUpdateRegisterUserProfileFlow(
    avatarType: NFTHeadType,
    originalHeadUrl: String? = null,
    avatarImg: String? = null,
    gender: String? = null,
    nickname: String? = null
) {
    // avatar_type is always sent; each optional argument adds its key only when non-null, so
    // passing only nickname yields two keys.
    val params = HashMap<String, Any>()
    params["avatar_type"] = avatarType.value
    originalHeadUrl?.let {
        params["original_head_url"] = it
    }
    avatarImg?.let {
        params["avatar_img"] = it
    }
    gender?.let {
        params["gender"] = it
    }
    nickname?.let {
        params["nickname"] = it
    }
    val baseUrl = BaseApp.baseUrl
    val loginService = kotlin.runCatching {
        RetrofitClient.getInStance(
            false,
            LoginService::class.java, baseUrl
        ).service as LoginService
    }.getOrElse {
        // The lookup with flag false failed; the error is logged and the lookup is retried with
        // flag true, whose own failure is not caught.
        LogUtils.w(it)
        //获取失败则改用备用实例
        RetrofitClient.getInStance(true, LoginService::class.java, baseUrl)
            .service as LoginService
    }

    // Request errors are not caught here and propagate through the flow.
    emit(loginService.userV5RegUdpate(params))
}
