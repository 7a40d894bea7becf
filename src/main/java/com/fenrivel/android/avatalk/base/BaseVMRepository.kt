/*
 * Runs ViewModel network calls as coroutines on the ViewModel's viewModelScope, pairing each call
 * with show and dismiss signals on its loadingChange dialog state. Results reach the page either
 * as ResultState values in a LiveData or through success and error callbacks. The callback form of
 * request passes each BaseResponse through executeResponse, which maps particular response codes
 * to side effects and throws NetworkException for the captcha code and unknown codes so the
 * caller's error path runs. requestNoCheck and launch skip that code check. Each launch installs a
 * CoroutineExceptionHandler that dismisses the dialog for anything that escapes the inner
 * runCatching.
 */
package com.fenrivel.android.avatalk.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.NetworkException
import com.androidnetworking.retrofit.response.ResultState
import com.androidnetworking.retrofit.response.paresException
import com.androidnetworking.retrofit.response.paresResult
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.model_library.model.login.BaseLoginResponseData
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.BanAccountActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//相对应BaseViewModel
open class BaseVMRepository   {

    /**
     * 发起请求并且添加到loading管理中
     * @param block 请求体方法体
     * @param resultState 请求回调的状态 封装到resultState不同状态中，在页面中根据状态显示不同的ui
     * @param isShowDialog 是否显示加载框
     * @param loadingMessage 加载框提示内容
     */
    fun <T : Any> request(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> BaseResponse<T>,
        resultState: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // In this LiveData variant the handler dismisses the dialog, converts the throwable, then
        // throws an IllegalStateException carrying its text, so nothing from this path is written
        // into resultState.
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            //捕获异常
            viewModel.loadingChange.dismissDialog.postValue(false)
            val e = ExceptionHandle.handleException(throwable)
            throw IllegalStateException(e.toString())
        }) {
            // When offline, a NetworkException with code -303 goes into resultState and the
            // coroutine returns before block runs, so no loading state is set.
            if (!NetworkUtil.isNetworkAvailable(WecoModule.context)){
                var exception = NetworkException(-303 , ResourcesUtils.getStr(R.string.error_internet))
                resultState.paresException(exception)
                return@launch
            }

            runCatching {
                // Setting value directly needs the main thread, which holds because viewModelScope
                // launches on Dispatchers.Main.immediate and nothing here switches dispatchers.
                if (isShowDialog) resultState.value = ResultState.onLoading(loadingMessage) //显示dialog可以主线程更改
                block()
            }
                .onSuccess {
                    // The whole BaseResponse goes to paresResult; the response-code handling in
                    // executeResponse is not applied in this variant.
                    resultState.paresResult(it)
                }
                .onFailure {
                    "Request failure: $it".loge()
                    resultState.paresException(it) //处理异常if need
                }
        }
    }

    /**
     * 发起请求并且添加到loading管理中
     * result data：只需要加载data对象 如果块方法等同于 baseresponse <data>只需要messages result data
     * @param block 请求体方法体
     * @param success 成功回调
     * @param error 失败回调
     * @param isShowDialog 是否显示加载框
     * @param loadingMessage 加载框提示内容
     */
    fun <T> request(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (NetworkException) -> Unit = {},
        isShowDialog: Boolean = true,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // The dialog defaults to shown here, unlike the LiveData variant and requestNoCheck.
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            //捕获异常
            viewModel.loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {
            if (!NetworkUtil.isNetworkAvailable(WecoModule.context)){
                var exception = NetworkException(-303 , ResourcesUtils.getStr(R.string.error_internet))
                // When offline, error receives the converted -303 exception, block is never
                // invoked and no dialog is shown.
                error(ExceptionHandle.handleException(exception))
            }else{
                // The request and its response check run on the IO dispatcher; the success and
                // error callbacks are switched back to Main below.
                withContext(Dispatchers.IO) {
                    runCatching {
                        // postValue is used because this line runs on an IO thread.
                        if (isShowDialog) viewModel.loadingChange.showDialog.postValue(loadingMessage)
                        block()
                    }
                        .onSuccess {
                            //网络请求成功 关闭弹窗
                            withContext(Dispatchers.Main){
                                // The dialog is closed before the response code is checked, so it
                                // also closes when executeResponse then throws.
                                viewModel.loadingChange.dismissDialog.postValue(false)
                            }
                            //请求成功，校验返回码后回调
                            runCatching {
                                // success runs only for a successful response; for codes such as
                                // 40013, 1025 or 70028 executeResponse returns without calling
                                // success or error, while 1027 and unknown codes throw into the
                                // onFailure below.
                                executeResponse(it, viewModel) {
                               withContext(Dispatchers.Main) {
                                    success(it)
                               }
                            }}
                                .onFailure {
                                    it.message?.loge()
                                    //打印错误消息
                                    withContext(Dispatchers.Main) {
                                        error(ExceptionHandle.handleException(it))
                                    }
                                }
                        }
                        .onFailure {
                            it?.let {
                                //网络请求失败 关闭弹窗
                            withContext(Dispatchers.Main){
                                viewModel.loadingChange.dismissDialog.postValue(false)
                                // Transport or parsing failures from block arrive here, after the
                                // dialog is dismissed, converted by ExceptionHandle.
                                error(ExceptionHandle.handleException(it))
                            }
                                //打印错误消息
                                "Request failure: $it".loge()
                            }

                        }
                }
            }
        }
    }


    /**
     * //请求处理并返回byResponse和viewmodel
     */
    suspend fun <T> executeResponse(
        response: BaseResponse<T>,
        viewModel: AvatalkBaseViewModel,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        // coroutineScope supplies the CoroutineScope receiver that the success lambda is declared
        // with.
        coroutineScope {
            when {
                response.isSucces() -> {
                    success(response.getResponseData())
                }

                // A 40013 reports a hall heartbeat timeout for the current hall id and throws
                // nothing, so the caller gets neither callback.
                response.getResponseCode() == 40013 -> {
                    HallKeepManager.get().heartTimeout(response.getResponseMsg(),HallKeepManager.get().getHallId())
                }

                // 1025 logs the user out and opens the ban screen with "ban_forever"; uid is
                // passed only when the response data is a BaseLoginResponseData, otherwise null.
                response.getResponseCode() == 1025 -> {
                    UserInfoManager.getInstance().logout(WecoModule.context,"封禁返回")
                    var uid:String? = null
                    if (response.getResponseData() is BaseLoginResponseData){
                        uid = (response.getResponseData() as BaseLoginResponseData).uid
                    }
                    BanAccountActivity.start(WecoModule.context,"ban_forever",uid)
                }

                // 1026 is the temporary ban; expiresTime stays -1 whenever the response data is
                // not a BaseLoginResponseData.
                response.getResponseCode() == 1026 -> {
                    UserInfoManager.getInstance().logout(WecoModule.context,"封禁返回")
                    var uid:String? = null
                    var expiresTime:Long = -1L
                    if (response.getResponseData() is BaseLoginResponseData){
                        uid = (response.getResponseData() as BaseLoginResponseData).uid
                        expiresTime = (response.getResponseData() as BaseLoginResponseData).getExpiresTime()
                    }
                    BanAccountActivity.start(WecoModule.context,"ban_temporary",uid,expiresTime)
                }

                response.getResponseCode() == 1027 -> {
                    // 需要验证码
                    viewModel._reCapcha.postValue(true)
                    // The captcha flag is posted first, and then this exception with empty
                    // messages sends the caller's request into its error path.
                    throw NetworkException(
                        response.getResponseCode(),
                        "",
                        ""
                    )
                }

                response.getResponseCode() == 70028 -> {
                    // The game codes only post flags that the ViewModel exposes; none of them
                    // throws, so the caller's callbacks are skipped.
                    viewModel._gameError.postValue(true)
                }

                // 70025, 30001 and 61011 all post the same coin-shortage flag.
                response.getResponseCode() == 70025 -> {
                    viewModel._gameCoinNotEnoughError.postValue(true)
                }

                response.getResponseCode() == 30001 -> {
                    viewModel._gameCoinNotEnoughError.postValue(true)
                }

                response.getResponseCode() == 61011 -> {
                    viewModel._gameCoinNotEnoughError.postValue(true)
                }

                else -> {
                    // Any other code is first shown through ErrorUtil on the current activity,
                    // passing the code as a string.
                    ErrorUtil.handleError(
                        ActivityManage.getInstance().currentActivity,
                        false,
                        response.getResponseCode().toString(),
                        response.getResponseMsg()
                    )
                    // This exception carries the server message as both messages and reaches the
                    // caller's error callback.
                    throw NetworkException(
                        response.getResponseCode(),
                        response.getResponseMsg(),
                        response.getResponseMsg()
                    )
                }
            }
        }
    }


    /**
     * 不监听接口返回内容单纯请求接口的
     */
    fun <T> launch(
        viewModel: AvatalkBaseViewModel,
        block: () -> T,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) {
        // block is a plain function moved to IO; success and error run back on the scope's
        // dispatcher, and error gets the raw throwable rather than a converted NetworkException.
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->

            //捕获异常
            viewModel.loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {

            runCatching {
                withContext(Dispatchers.IO) {
                    //开启协程
                    block()
                }
            }
                .onSuccess {
                    //请求成功
                    success(it)
                }
                .onFailure {
                    //失败回调
                    error(it)
                }
        }
    }

    /**
     * 发起请求并且添加到loading管理中 不检验 baseresponse
     * @param block 请求体方法体
     * @param success 成功回调
     * @param error 失败回调
     * @param isShowDialog 是否显示加载框
     * @param loadingMessage 加载框提示内容
     */
    fun <T> requestNoCheck(
        viewModel: AvatalkBaseViewModel,
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (NetworkException) -> Unit = {},
        isShowDialog: Boolean = false,
        loadingMessage: String = ResourcesUtils.getStr(R.string.loading)
    ): Job {
        // The show signal is posted before the coroutine starts, so it is queued even if the
        // launch is cancelled.
        if (isShowDialog) {
            viewModel.loadingChange.showDialog.postValue(loadingMessage)
        }
        return viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            //捕获异常
            viewModel.loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(throwable))
            "Request failure: $throwable".loge()
        }) {
            // block is not moved off the scope's main dispatcher here, and its result is passed to
            // success without any response-code check.
            runCatching {
                block()
            }.onSuccess {
                // The dialog is dismissed on both the success path and the failure path before the
                // callback runs.
                viewModel.loadingChange.dismissDialog.postValue(false)
                success(it)
            }.onFailure {
                viewModel.loadingChange.dismissDialog.postValue(false)
                error(ExceptionHandle.handleException(it))
                "Request failure: $it".loge()
            }
        }
    }
}
