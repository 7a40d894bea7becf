/*
 * Share callback that does nothing, passed where a completion action is required.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

/** No-op 的分享回调 */
object NoOpShareCallback : () -> Unit {
    override fun invoke() {}
}
