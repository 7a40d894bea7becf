/*
 * Runs a network request in a coroutine and routes its BaseResponse to callbacks.
 * SimpleRequest.request checks connectivity, runs block on the IO dispatcher and passes the
 * response to executeResponse. executeResponse calls success for a successful response. For
 * failures it branches on the code: it logs out, posts a coin event, shows an error through
 * ErrorUtil, or throws NetworkException. Anything thrown is caught in request, converted by
 * ExceptionHandle.handleException and delivered to error on the main dispatcher.
 */
package com.fenrivel.android.common.base

import android.content.Context
import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.NetworkException
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.R
import com.fenrivel.android.common.utils.ErrorUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Codes that return without throwing (40013, 1025, 1026, 70028, 70025) end the request quietly, so
 * neither success nor error reaches the caller of request.
 */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    coroutineScope: CoroutineScope,
    success: suspend CoroutineScope.(T?) -> Unit) {
    coroutineScope {
        if (response.isSucces()) {
            // The data may be null; it is passed on unchanged.
            success(response.getResponseData())
        } else {
            when (response.getResponseCode()){
                // 忽略该错误码
                40013 ->{

                }
                1025 ->{
                    // 1025 and 1026 both log the user out with the same reason and do not throw.
                    userInfoManager().logout(BaseApp.context, "封禁返回")
                }
                1026 ->{
                    userInfoManager().logout(BaseApp.context, "封禁返回")
                }
                1027 ->{
                    LogUtils.e("STATE_reCAPCHA_ERROR ; code:${response.getResponseCode()}")
                    // Empty message strings, so the error callback gets only what ExceptionHandle
                    // builds from the code.
                    throw NetworkException(response.getResponseCode(), "", "")
                }
                70028 -> {
                    LogUtils.e("STATE_HALL_GAME_ERROR ; code:${response.getResponseCode()}")
                    // 这个地方不做错误显示
                }
                // 只通知，不抛出异常
                70025 -> {
                    // postValue can be called off the main thread; the event carries true and the
                    // server message.
                    EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                }
                30001 -> {
                    EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                    // Unlike 70025, this also throws, so the error callback fires after the event
                    // is posted; 61011 behaves the same.
                    throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
                }

                61011 -> {
                    EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                    throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
                }
                //其他错误类型,抛给UI层进行错误提示

                else ->{

                    // Shows the error against the current activity before throwing, so the user
                    // sees it even if the error callback does nothing.
                    ErrorUtil.handleError(ActivityManage.getInstance().currentActivity as Context, false, response.getResponseCode().toString(), response.getResponseMsg())
                    throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
                }
            }

        }
    }
}

object SimpleRequest {


    /**
     * The returned Job can be cancelled. Both callbacks default to no-ops.
     */
    fun <T> request(
        coroutineScope: CoroutineScope,
        block: suspend () -> BaseResponse<T?>,
        success: ((T) -> Unit) = {},
        error: ((NetworkException) -> Unit) = {}
    ): Job {
        // Catches what escapes the runCatching blocks, such as an exception thrown by the error
        // callback itself.
        val exception = CoroutineExceptionHandler { _, throwable ->
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }
        return coroutineScope.launch(exception) {
            // When offline, block never runs and error gets code -303 in the launching scope's
            // context rather than on Main.
            if (!NetworkUtil.isNetworkAvailable(BaseApp.context))
                error(
                    ExceptionHandle.handleException(
                        NetworkException(
                            -303,
                            ResourcesUtils.getStr(R.string.error_internet)
                        )
                    )
                )
            else
                withContext(Dispatchers.IO) {
                    // Catches failures from block itself, such as network or parsing errors.
                    runCatching {
                        block()
                    }.onSuccess { result ->
                        withContext(Dispatchers.Main) {
                        }
                        // Catches NetworkException from executeResponse and also anything thrown
                        // by the success callback, which is then reported through error.
                        runCatching {
                            executeResponse(result, coroutineScope) {
                                withContext(Dispatchers.Main) {
                                    // Unchecked cast from T? to T, so null data reaches success as
                                    // null.
                                    @Suppress("UNCHECKED_CAST")
                                    success(it as T)
                                }
                            }
                        }.onFailure {
                            // Logs only when the throwable has a message.
                            it.message?.loge()
                            withContext(Dispatchers.Main) {
                                error(ExceptionHandle.handleException(it))
                            }
                        }
                    }.onFailure {
                        withContext(Dispatchers.Main) {
                            error(ExceptionHandle.handleException(it))
                        }
                        "Request failure: $it".loge()
                    }
                }
        }
    }
}
