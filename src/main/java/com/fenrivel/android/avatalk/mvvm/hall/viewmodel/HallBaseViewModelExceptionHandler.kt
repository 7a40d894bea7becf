/*
 * Acts as a coroutine exception handler, stored in the context under the given key, that logs each
 * uncaught exception.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.base.ext.loge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class HallBaseViewModelExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(
        key
), CoroutineExceptionHandler {
    /**
     * 协程异常处理
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is ignored, and nothing is rethrown or retried.
        loge("Request failure: $exception")
    }
}
