/*
 * Shared slot for the one listener that detection tasks send log text to.
 */
package com.fenrivel.android.avatalk.mvvm.detection.handler

object NetWorkLogHandler {
    var netWorkResultListener: NetWorkResultListener? = null
}
