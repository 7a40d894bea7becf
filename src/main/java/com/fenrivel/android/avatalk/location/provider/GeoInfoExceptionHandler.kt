/*
 * Coroutine exception handler that logs any failure escaping a coroutine as an error line instead
 * of rethrowing it; SystemLocation installs it when it launches geocoding work.
 */
package com.fenrivel.android.avatalk.location.provider

import com.fenrivel.android.avatalk.base.ext.loge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class GeoInfoExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "Request failure: $exception".loge()
    }

}
