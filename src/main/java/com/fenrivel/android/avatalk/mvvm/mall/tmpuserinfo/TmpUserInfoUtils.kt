/*
 * Fetches a user's profile over Retrofit inside a view model's coroutine scope and passes the
 * outcome to a callback as a ListModel. It also pushes a new avatar URL into the signed-in IM
 * user's profile. getUserInfo uses the mall profile endpoint when the uid is the current user and
 * the user-info endpoint otherwise; the two branches share the request map and the result
 * handling. updateUserInfoInIM first reads the current IM profile and then writes it back with
 * faceUrl replaced. Each of its steps finishes inside IM SDK callbacks and only logs the outcome.
 */
package com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallService
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserInfoService
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *@desc   : 获取用户信息工具类
 */
object TmpUserInfoUtils {

    /**
     * The callback runs from viewModelScope, so it is skipped if the view model is cleared first.
     * A null callback lets the request run but discards its result.
     */
    fun getUserInfo(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        callback: ((responseModel: ListModel<UserInfo>) -> Unit)?
    ) {
        // Thrown errors are logged here and reported to callback as a failed result.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            "Request failure: $e".loge()
            callback?.invoke(ListModel(isSuccess = false))
        }

        viewModel.viewModelScope.launch(exceptionHandler) {
            val userInfoParam = HashMap<String, String>()
            userInfoParam["uid"] = uid
            // The request runs as a child coroutine and is awaited at once. Anything it throws
            // fails the enclosing launch and is handled by exceptionHandler.
            val result = async {
                if (UserInfoManager.getInstance().isMySelf(uid)) {
                    val baseUrl = BaseApp.baseUrl
                    // Fall back to the alternate client if the default one can't provide the service
                    val service = runCatching {
                        // The false variant is tried first. Any exception from it, including a
                        // failed cast, is logged as a warning before the true variant is tried. A
                        // failure in the true variant propagates to exceptionHandler.
                        RetrofitClient.getInStance(false, MallService::class.java, baseUrl).service as MallService
                    }.getOrElse {
                        LogUtils.w(it)
                        RetrofitClient.getInStance(true, MallService::class.java, baseUrl).service as MallService
                    }
                    service.getUserProfile(userInfoParam)
                } else {
                    val baseUrl = BaseApp.baseUrl
                    val service = runCatching {
                        RetrofitClient.getInStance(false, UserInfoService::class.java, baseUrl).service as UserInfoService
                    }.getOrElse {
                        LogUtils.w(it)
                        RetrofitClient.getInStance(true, UserInfoService::class.java, baseUrl).service as UserInfoService
                    }
                    service.getUserInfo(userInfoParam)
                }
            }.await()

            // A success needs both the success flag and non-null data. For example, a successful
            // response with null data is still reported as a failure that carries result.error.
            if (result.isSucces() && result.data != null) {
                callback?.invoke(ListModel(isSuccess = true, response = result.data))
            } else {
                callback?.invoke(ListModel(isSuccess = false, showError = result.error))
            }
        }
    }

    fun updateUserInfoInIM(userIcon: String) {
        val userID = V2TIMManager.getInstance().loginUser
        // Without an IM login there is no profile to update, so no SDK call is made.
        if (userID.isEmpty()) {
            return
        }
        V2TIMManager.getInstance().getUsersInfo(listOf(userID), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(profiles: List<V2TIMUserFullInfo>?) {
                if (profiles.isNullOrEmpty()) {
                    return
                }
                // Only one ID was requested, so the first profile is the current user's. Its other
                // fields are sent back exactly as they were read.
                profiles[0].let {
                    it.faceUrl = UrlUtils.formatPath(userIcon)
                    V2TIMManager.getInstance().setSelfInfo(it, object : V2TIMCallback {
                        override fun onSuccess() {
                            LogUtils.d("update success")
                        }

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.d("update fail")
                        }
                    })
                }
            }

            // Failures at either step are only logged, without code or desc, and nothing is
            // reported to the caller.
            override fun onError(code: Int, desc: String?) {
                LogUtils.d("getUserInfo Fail")
            }
        })
    }
}
