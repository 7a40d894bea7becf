package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class NewLoginErrorHandler constructor(){
    /**
     * Only logs the error. It emits nothing to the collector, so no failure value reaches
     * NewLoginCollector.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<*>>, e: Throwable) {
        LogUtils.e("LoginRepository=", "newLogin catch $e")
    }

}
