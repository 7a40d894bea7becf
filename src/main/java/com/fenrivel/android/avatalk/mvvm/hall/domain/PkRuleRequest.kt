/*
 * Suspend request for the PK rules. It gets a HallService from RetrofitClient for BaseApp.baseUrl
 * and retries once with reset = true if the first attempt throws. It returns the getPkRule
 * response for the params unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel

internal  suspend fun requestPkRule (params: Map<String, Any?>):BaseResponse<PKRuleBaseModel>{
    BaseApp.baseUrl.let { baseUrl ->
            val service: HallService = try {
                RetrofitClient.getInStance(
                    reset = false,
                    serviceClass = HallService::class.java,
                    host = baseUrl,
                ).service as HallService
            } catch (e: Throwable) {
                // The caught Throwable is only logged. An exception from the reset attempt is not
                // caught and leaves this function.
                LogUtils.w(e)
                RetrofitClient.getInStance(
                    reset = true,
                    serviceClass = HallService::class.java,
                    host = baseUrl,
                ).service as HallService
            }
            // This return exits requestPkRule, not just the let block.
            return service.getPkRule(params)
        }

}
