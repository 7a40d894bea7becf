/*
 * Logs, and does not rethrow, exceptions from the token refresh coroutine that uses it as its
 * handler.
 */
package com.fenrivel.android.avatalk.mvvm.login

import com.fenrivel.android.avatalk.base.ext.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** 请求刷新 token [LoginManager.requestRefreshToken] 全局异常处理器 */
class LoginRefreshExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only the exception text is logged; the failed coroutine has already ended.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loge("Request failure: $exception")
    }
}
