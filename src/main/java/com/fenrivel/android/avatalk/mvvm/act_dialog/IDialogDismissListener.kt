/*
 * Called when a popup is dismissed, and ActivityDialogImpl passes 10 as nextDelay.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

interface IDialogDismissListener {
    fun dialogDismissInvoke(nextDelay: Int)
}
