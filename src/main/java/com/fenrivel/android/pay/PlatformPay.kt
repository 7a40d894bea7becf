/*
 * Holds the shared result code RESULT_OK, equal to zero.
 */
package com.fenrivel.android.pay

object PlatformPay {
    const val RESULT_OK = 0
}
