/*
 * Acts as a coroutine context element, registered under the key passed to its constructor, that
 * handles uncaught coroutine exceptions only by logging them as a request failure.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.fenrivel.android.avatalk.base.ext.loge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class NewLoginThirdExceptionHandler( key: CoroutineExceptionHandler.Key

) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Request failure: $exception".loge()
    }

}
