/*
 * Pairs an emulator-check outcome code from the constants below with an optional value.
 */
package com.fenrivel.android.avatalk.base.utils.security

class CheckResult(var result: Int, var value: String?) {
    companion object {
        const val RESULT_EMULATOR = 1
        const val RESULT_MAYBE_EMULATOR = 0
        const val RESULT_UNKNOWN = 2
    }
}
