package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only logs the throwable; nothing is emitted, so collectors get no error response.
 */
suspend fun FlowCollector<Response<*>>.newLoginThirdCatch(e:Throwable?){
    LogUtils.e("LoginRepository=","newLoginThird catch $e")
}
