/*
 * Coroutine exception handler that only logs an uncaught exception as a request failure. Its key
 * parameter can only be CoroutineExceptionHandler.Key, which makes it a context's handler.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.ext.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VerificationCodeExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Request failure: $exception".loge()
    }
}
