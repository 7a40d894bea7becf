/*
 * Sends the two 1V1 voice call requests to the server as JSON POST bodies and turns each reply
 * into a callback. local1V1Send and sendState only build the body and pass it to postRequest.
 * postRequest logs the reply, parses it with objClass, and then calls onSuccess with the parsed
 * Result's data or onFail with an ErrorResult. The callback may be null, in which case the request
 * is still sent and the reply is only logged.
 */
package com.fenrivel.android.avatalk.chat.audio.business

import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.chat.audio.listener.Audio1V1CallEventListener
import com.fenrivel.android.avatalk.chat.meetu.listener.CallResultCallBack
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.Result
import com.fenrivel.android.avatalk.utils.JsonUtils
import org.json.JSONObject

/**
 * 1V1语音请求实现类
 * */

class Audio1V1DelegateImpl() {
    private val TAG = Audio1V1DelegateImpl::class.java.simpleName

    private var mListener: Audio1V1CallEventListener? = null

    /**
     * Holds a single listener, so each call replaces the previous one.
     */
    fun setEventListener(listener: Audio1V1CallEventListener) {
        this.mListener = listener
    }

    /**
     * 本地发送1V1语音邀请
     * */
    fun <T> local1V1Send(uid: String, callBack: CallResultCallBack<T?>?, objClass: Class<T>) {
        // The body is just {"uid": uid}, posted to v1/conversation/call.
        var jsonObject: JSONObject = JSONObject()
        jsonObject.put("uid", uid)
        postRequest("v1/conversation/call", jsonObject, callBack, objClass)
    }

    /**
     * 本地更新1V1语音状态
     * */
    fun <T> sendState(channel: String, state: String, callBack: CallResultCallBack<T?>?,
                      objClass: Class<T>) {
        // The body carries both channel and state, posted to v1/conversation/state.
        var jsonObject: JSONObject = JSONObject()
        jsonObject.put("channel", channel)
        jsonObject.put("state", state)
        postRequest("v1/conversation/state", jsonObject, callBack, objClass)
    }

    /**
     * 统一post请求
     * */
    private fun <T> postRequest(
            url: String,
            params: JSONObject, callBack: CallResultCallBack<T?>?, objClass: Class<T>
    ) {
        HttpUtils.post(
                WecoModule.context,
                url, params, object : ResponseListener {

            override fun onSuccess(url: String, result: String?,
                                   vararg extra: Any?) {
                LogUtils.i(TAG, "onSuccess:$url")
                LogUtils.i(TAG, result)

                // A reply that fails to parse, or that parses into something other than a Result,
                // ends up null here and is reported as the same "-100" failure.
                var obj = JsonUtils.fromResuultJson(result, objClass)
                if (obj !is Result<*>) {
                    obj = null
                }
                if (obj == null) {
                    var errorResult = ErrorResult("-100", "error obj")
                    callBack?.onFail(errorResult)
                    return
                }
                // Only the Result's data field is delivered, and the cast to T is unchecked, so a
                // type mismatch is not caught at this point.
                @Suppress("UNCHECKED_CAST")
                callBack?.onSuccess(obj.data as T?)
            }

            override fun onFailure(url: String, errorCode: String,
                                   errorMsg: String?, result: String?, vararg extra: Any?) {
                LogUtils.i(TAG, "onFailure:$url")
                LogUtils.i(TAG, result)
                // The server's error code and message are passed on unchanged.
                if (callBack != null) {
                    var errorResult = ErrorResult(errorCode, errorMsg)
                    callBack?.onFail(errorResult)
                }
            }
        })
    }

    fun onDestroy() {

    }
}
