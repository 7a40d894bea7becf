/*
 * Waits one second, then shows a confirmation dialog whose text comes from a string resource. The
 * dialog is shown only if the app is still in the foreground and its current activity passes the
 * running check.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LogoutAppTask {
    suspend operator fun invoke() {

        // The delay runs before the check, so the check sees the activity state after the wait.
        delay(1000L)
        if (!ActivityUtils.isSafeRunning(ActivityManage.getInstance().currentActivity) || !ActivityManage.getInstance().isRunningForeground) {
            return
        }

        val content = ResourcesUtils.getStr(com.fenrivel.android.common.R.string.str_account_logged_in_other_mobile)

        // The dialog is shown on the main thread because it works through the fragment manager.
        withContext(Dispatchers.Main) {
            ShowElsewhereLoginDialog(content).invoke()
        }
    }
}
