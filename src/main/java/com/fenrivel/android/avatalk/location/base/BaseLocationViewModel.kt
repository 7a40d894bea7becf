/*
 * Base class for view models that send POST requests through the shared LocationHttpHelper and get
 * each result through the abstract success and failure callbacks.
 */
package com.fenrivel.android.avatalk.location.base

import com.fenrivel.android.avatalk.location.utils.LocationHttpHelper
import org.json.JSONObject

abstract class BaseLocationViewModel {

    /**请求成功回调
     *
     */
    abstract fun onRequestSuccess(url: String = "", result: String = "")

    /**请求失败回调
     *
     */
    abstract fun onRequestFailure(url: String = "", errorCode: String = "", error: String = "", result: String = "")


    fun sendPostRequest(url: String, bodyParameter: JSONObject? = JSONObject()) {
        // If registerHttpRequest is null, nothing is sent and neither callback runs.
        LocationHttpHelper.INSTANCE.registerHttpRequest?.post(url, bodyParameter, object : LocationHttpHelper.LocationHttpHelperCallbackListener {
            override fun onSuccess(url: String, result: String) = onRequestSuccess(url, result)
            override fun onFailure(url: String, errorCode: String, error: String, result: String) = onRequestFailure(url,errorCode,error,result)
        })
    }
}
