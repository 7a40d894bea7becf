/*
 * Holds shared constant keys, currently the key for an app run.
 */
package com.fenrivel.android.avatalk.base.contact

object Contact {
    /**
     * app运行的key 默认值String
     */
    const val KEY_APP_RUN: String = "APP_RUN"
}
