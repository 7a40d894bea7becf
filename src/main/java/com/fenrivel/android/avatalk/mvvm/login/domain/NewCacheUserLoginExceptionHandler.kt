/*
 * Coroutine exception handler for the cached-user login that only logs uncaught exceptions through
 * loge. It is registered under the key passed to the constructor, which should be
 * CoroutineExceptionHandler.Key.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.ext.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NewCacheUserLoginExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Request failure: $exception".loge()
    }
}
