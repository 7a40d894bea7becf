/*
 * Shows a confirmation dialog with the given text on the top activity. If that activity is not a
 * FragmentActivity, nothing is shown, because the dialog needs its support fragment manager.
 */
package com.fenrivel.android.im_library

import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.widget_library.dialog.CommConfirmDialog

class ShowElsewhereLoginDialog(private val content: String) {
    suspend operator fun invoke() {
        val topActivity = AppManager.get().getTopActivity()
        if (topActivity is FragmentActivity) {
            CommConfirmDialog.show(topActivity.supportFragmentManager, content)
        }
    }
}
