/*
 * Callback that receives each piece of detection log text as a String.
 */
package com.fenrivel.android.avatalk.mvvm.detection.handler

interface NetWorkResultListener {
    fun onNetWorkInFo(log: String)
}
