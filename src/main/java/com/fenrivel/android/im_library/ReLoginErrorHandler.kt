/*
 * Coroutine exception handler for re-login work. It logs an uncaught exception as an error and
 * does nothing else.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.ext.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key comes from the caller and is how the context finds this handler.
 */
class ReLoginErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Request failure: $exception".loge()
    }
}
