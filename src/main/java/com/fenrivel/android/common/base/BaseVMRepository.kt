/*
 * Runs network and background work for an AvatalkBaseViewModel inside its viewModelScope, and
 * reports progress and outcome through the view model's loadingChange dialog LiveData and either a
 * ResultState LiveData or success/error callbacks. Both request overloads check connectivity
 * before running the block. The callback overload runs the block on Dispatchers.IO, passes the
 * BaseResponse through executeResponse, and switches to Dispatchers.Main for callbacks.
 * requestNoCheck and launch skip response validation, while executeResponse turns server result
 * codes into side effects or thrown NetworkExceptions.
 */
package com.fenrivel.android.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.NetworkException
import com.androidnetworking.retrofit.response.ResultState
import com.androidnetworking.retrofit.response.paresException
import com.androidnetworking.retrofit.response.paresResult
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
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
 * 描述　:BaseViewModel使用的请求管理类,通过内部协程加载数据请求
 */
open class BaseVMRepository {
    /**
     * 过滤请求结果，
     * @param block 请求体 挂起函数
     * @param resultState 请求回调的 ResultState
     * @param loadingMessage  加载框提示内容
     * @param isShowDialog 是否显示加载框
     */
    fun <T : Any> request(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> BaseResponse<T>,
        resultState: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // The handler only sees failures that escape the runCatching below, such as an exception
        // thrown inside paresResult or paresException. It hides the dialog and converts the
        // throwable through ExceptionHandle, then rethrows it wrapped in an IllegalStateException
        // that carries its string form.
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModel.loadingChange.dismissDialog.postValue(false)
            val error = ExceptionHandle.handleException(throwable)
            throw IllegalStateException(error.toString())
        }) {
            //判断当前网络是否已连接
            if (!NetworkUtil.isNetworkAvailable(BaseApp.context)) {
                // With no network, the -303 NetworkException is posted into resultState as an
                // error and block is never called.
                resultState.paresException(
                    NetworkException(-303, ResourcesUtils.getStr(R.string.error_internet))
                )
                return@launch
            }

            // Catches any exception from block so it becomes an error state in resultState instead
            // of reaching the coroutine exception handler.
            runCatching {
                if (isShowDialog)
                    // Assigning value directly works because viewModelScope runs on the main
                    // thread; only the loading state is set here, and this overload never posts
                    // dismissDialog on success.
                    resultState.value = ResultState.onLoading(loadingMessage)
                block()
            }
                .onSuccess {
                    // paresResult receives the whole BaseResponse and is left to decide success or
                    // error from it; this overload does not call executeResponse.
                    resultState.paresResult(it)
                }
                .onFailure {
                    "Request failure: $it".loge()
                    resultState.paresException(it)
                }
        }
    }

    /**
     * 过滤请求结果
     * @param block 请求体 挂起函数
     * @param success 成功回调
     * @param error 失败回调
     * @param loadingMessage  加载框提示内容
     * @param isShowDialog 是否显示加载框
     */
    fun <T> request(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (NetworkException) -> Unit = {},
        isShowDialog: Boolean = true,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // Catches failures outside the runCatching blocks, hides the dialog and routes the
        // converted exception to error.
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModel.loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {
            //判断当前网络是否已连接
            if (!NetworkUtil.isNetworkAvailable(BaseApp.context)) {
                // With no network, error gets the -303 NetworkException after ExceptionHandle
                // conversion, and neither the dialog nor block runs.
                error(
                    ExceptionHandle.handleException(
                        NetworkException(-303, ResourcesUtils.getStr(R.string.error_internet))
                    )
                )
            } else {
                // Everything below runs on the IO dispatcher, which is why LiveData updates use
                // postValue and callbacks are wrapped in withContext(Dispatchers.Main).
                withContext(Dispatchers.IO) {
                    runCatching {
                        if (isShowDialog)
                            // The dialog is requested before block starts, and the onSuccess and
                            // onFailure branches below each post a dismiss.
                            viewModel.loadingChange.showDialog.postValue(loadingMessage)
                        block()
                    }
                        .onSuccess {
                            // The dialog is dismissed before executeResponse, so it is already
                            // hidden when codes like 1025 trigger logout or a code-driven error
                            // reaches error.
                            withContext(Dispatchers.Main){
                                viewModel.loadingChange.dismissDialog.postValue(false)
                            }
                            // Catches NetworkExceptions thrown by executeResponse for failing
                            // codes, and also any exception thrown by success(t). Either one is
                            // passed to error on the main thread.
                            runCatching {
                                // If executeResponse returns without throwing for a failing code
                                // such as 40013 or 70028, neither success nor error is called.
                                executeResponse(it, viewModel) { t ->
                                    withContext(Dispatchers.Main){
                                        success(t)
                                    }
                                }
                            }.onFailure { ex ->
                                ex.message?.loge()
                                withContext(Dispatchers.Main){
                                    error(ExceptionHandle.handleException(ex))
                                }

                            }
                        }
                        .onFailure {
                            // A failure inside block itself, for example an HTTP or parsing
                            // exception, dismisses the dialog and reports the converted exception
                            // to error on the main thread.
                            withContext(Dispatchers.Main){
                                viewModel.loadingChange.dismissDialog.postValue(false)
                                error(ExceptionHandle.handleException(it))
                            }
                            "Request failure: $it".loge()
                        }
                }
            }


        }
    }

    /**
     * @param block 请求体 挂起函数
     * @param success 成功回调
     * @param error 失败回调
     * @param loadingMessage  加载框提示内容
     * @param isShowDialog 是否显示加载框
     * 与request类似，不做过滤(返回包含code,msg,data的整个类)
     */
    fun <T> requestNoCheck(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (NetworkException) -> Unit = {},
        isShowDialog: Boolean = false,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // The dialog request is posted on the calling thread before the coroutine launches, so it
        // is queued even if the job is later cancelled.
        if (isShowDialog) viewModel.loadingChange.showDialog.postValue(loadingMessage)
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModel.loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {
            // block's result is handed to success unchanged, with no isSucces or code check, and
            // both outcomes dismiss the dialog.
            runCatching {
                block()
            }
                .onSuccess {
                    viewModel.loadingChange.dismissDialog.postValue(false)
                    success(it)
                }
                .onFailure {
                    viewModel.loadingChange.dismissDialog.postValue(false)
                    error(ExceptionHandle.handleException(it))
                    "Request failure: $it".loge()
                }


        }
    }

    /**
     * 不过滤请求结果，在 IO 线程执行 block
     * @param block 请求体
     * @param success 成功回调
     * @param error 失败回调
     */
    fun <T> launch(
        viewModel: AvatalkBaseViewModel,
        block: () -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) {
        //获取协程作用域
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            viewModel.loadingChange.dismissDialog.postValue(false)
            // Only failures outside runCatching reach here; unlike the onFailure path, this one
            // passes error a throwable converted by ExceptionHandle.
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {
            runCatching {
                // block is a plain function, so running it under withContext(Dispatchers.IO) keeps
                // blocking work off the main thread, and success and error then run back on
                // viewModelScope's thread.
                withContext(Dispatchers.IO) {
                    block()
                }
            }
                .onSuccess {
                    success(it)
                }
                .onFailure {
                    // The raw throwable is passed as is, without ExceptionHandle conversion.
                    error(it)
                }
        }
    }

    /**
     * 校验请求结果，成功时回调 success，失败时按错误码处理
     */
    suspend fun <T> executeResponse(response: BaseResponse<T>, viewModel: AvatalkBaseViewModel, success: suspend CoroutineScope.(T) -> Unit) {
        // coroutineScope gives success its CoroutineScope receiver and waits for any children it
        // starts before executeResponse returns.
        coroutineScope {
            when {
                // Only failing responses go through the code chain. A code matching no branch
                // falls through to the generic handler, which shows the error through ErrorUtil
                // and then throws.
                !response.isSucces() -> {
                    // For 40013 the method returns normally without calling success.
                    if (response.getResponseCode() == 40013) {
                        // 该错误码不做处理
                    } else if (response.getResponseCode() == 1025) {
                        // Codes 1025 and 1026 both log the user out with the same fixed reason
                        // string and return without throwing.
                        userInfoManager().logout(BaseApp.context, "封禁返回")
                    } else if (response.getResponseCode() == 1026) {
                        userInfoManager().logout(BaseApp.context, "封禁返回")
                    } else if ( response.getResponseCode() == 1027 || response.getResponseCode() == 20025) {
                        // For 1027 or 20025 the reCapcha flag is posted, then a NetworkException
                        // with empty messages makes the caller's error path run.
                        viewModel._reCapcha.postValue(true)
                        throw NetworkException(response.getResponseCode(), "", "");
                    } else if (response?.getResponseCode()==70028) {
                        // 70028 and 70025 only post a flag or event and return without throwing.
                        viewModel._gameError.postValue(true)
                    } else if (response?.getResponseCode()==70025) {
                        EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                    }
                    else if (response?.getResponseCode()==30001) {
                        EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                        // 30001 and 61011 post the same coin event as 70025, but they also throw,
                        // so the caller's error callback receives the server message.
                        throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg());
                    }else if (response?.getResponseCode()==61011) {
                        EventViewModel.getInstance()._gameCoinNotEnoughError.postValue(Pair(true,response.getResponseMsg()))
                        throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg());
                    }
                    else {
                        // Generic failure: ErrorUtil gets the current activity, the code as a
                        // string and the server message before the throw below.
                        ErrorUtil.handleError(ActivityManage.getInstance().currentActivity, false, response.getResponseCode().toString(), response.getResponseMsg())
                        //抛出服务器业务错误异常
                        throw NetworkException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
                    }
                }
                else -> {
                    // Reached only when isSucces() is true; the response data is passed to success
                    // within this coroutineScope.
                    success(response.getResponseData())
                }
            }
        }
    }
}
