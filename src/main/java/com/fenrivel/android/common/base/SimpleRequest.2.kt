package com.fenrivel.android.common.base

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.NetworkException
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SimpleRequest {


    /**
     * The returned Job lets the caller cancel the request. Both callbacks default to no-ops.
     */
    fun <T> request(
        coroutineScope: CoroutineScope,
        block: suspend () -> BaseResponse<T?>,
        success: ((T) -> Unit) = {},
        error: ((NetworkException) -> Unit) = {}
    ): Job {
        // Last resort for throwables that escape the launched coroutine, such as one thrown by an
        // error callback; it still reports them through error.
        val exception = CoroutineExceptionHandler { _, throwable ->
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }
        return coroutineScope.launch(exception) {
            // When offline, block never runs, and error is called on the scope's own dispatcher
            // rather than explicitly on Main.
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
                withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
                    runCatching {
                        block()
                    }.onSuccess { result ->
                        withContext(coroutineScope.coroutineContext + Dispatchers.Main) {
                        }
                        // Failures in executeResponse or in the success callback are caught here,
                        // apart from failures of block, so both paths end in error on Main.
                        runCatching {
                            executeResponse(result, coroutineScope) {
                                withContext(coroutineScope.coroutineContext + Dispatchers.Main) {
                                    success(it)
                                }
                            }
                        }.onFailure {
                            it.message?.loge()
                            withContext(coroutineScope.coroutineContext + Dispatchers.Main) {
                                error(ExceptionHandle.handleException(it))
                            }
                        }
                    }.onFailure {
                        withContext(coroutineScope.coroutineContext + Dispatchers.Main) {
                            error(ExceptionHandle.handleException(it))
                        }
                        "Request failure: $it".loge()
                    }
                }
        }
    }
}
