/*
 * Closes the shared progress dialog after a 500 ms suspension, so it needs a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import kotlinx.coroutines.delay

internal suspend fun dismissKeepJoinHallProgress() {
    delay(500L)
    ProgressDialogManager.instance.dismissProgressDialog()
}
