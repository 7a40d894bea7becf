/*
 * A coroutine exception handler for upload coroutines that logs any uncaught failure under the
 * manager's tag.
 */
package com.androidnetworking.http

import com.fenrivel.android.avatalk.base.ext.loge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 上传异常
 */
class UploadExceptionHandler(parent: CoroutineExceptionHandler.Key, private val manager: OssManager) : AbstractCoroutineContextElement(parent), CoroutineExceptionHandler {
    /**
     * Only logs; the upload callback is not notified.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ("Request failure: " + exception).loge(manager.TAG)
    }

}
