/*
 * Four String constants, each equal to its own name.
 */
package com.fenrivel.android.model_library.interfaces

object GameOperateTypeValue {
    const val CODE = "CODE"
    const val TOKEN = "TOKEN"
    const val URL = "URL"
    const val URLDOWN = "URLDOWN"
}
