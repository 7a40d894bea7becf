/*
 * Gets a LoginService for BaseApp.baseUrl and emits the response of one newBindThirdInfo call into
 * a FlowCollector that the caller supplies, so a flow builder can use it as its body.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import kotlinx.coroutines.flow.FlowCollector

internal class BindThirdInfoFlow(private val params: LoginService.BindThirdInfoRequestParam) {

   /**
    * Emits exactly one value per call. If the fallback lookup or the request throws, the exception
    * reaches the collecting coroutine and nothing is emitted.
    */
   suspend fun collectTo(collector: FlowCollector<Response<LoginResp>>) {
        val baseUrl = BaseApp.baseUrl
        // Fall back to getInStance(true, ...) when the default service can't be obtained
        val service = try {
            RetrofitClient.getInStance(false, LoginService::class.java, baseUrl)
                    .service as LoginService
        } catch (ex: Throwable) {
            LogUtils.w(ex)
            RetrofitClient.getInStance(true, LoginService::class.java, baseUrl)
                    .service as LoginService
        }
        collector.emit(service.newBindThirdInfo(params))
    }

}
