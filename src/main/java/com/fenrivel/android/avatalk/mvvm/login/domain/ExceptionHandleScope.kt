/*
 * A suspend handler taking a scope and a throwable that returns without acting on either.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import kotlinx.coroutines.CoroutineScope

class ExceptionHandleScope : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        // 异常不做处理
    }
}
