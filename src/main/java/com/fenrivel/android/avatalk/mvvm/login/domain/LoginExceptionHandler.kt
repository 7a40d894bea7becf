/*
 * Coroutine exception handler that logs uncaught coroutine failures as request failures and does
 * not rethrow them.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.ext.loge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller passes the key, and it must be CoroutineExceptionHandler.Key so coroutines can find
 * this element in their context.
 */
class LoginExceptionHandler(key: CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loge("Request failure: $exception")
    }
}
