/*
 * Declares a private suspending CoroutineScope extension, visible only within this file.
 */
package com.fenrivel.android.webview

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.minWindowTask(){
    TODO("Not yet implemented")
}
