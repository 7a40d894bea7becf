/*
 * Closes the game screen, first asking the player to confirm when needConfirm is true and the
 * loaded game has a non-empty id.
 */
package com.fenrivel.android.webview

import com.fenrivel.android.common.R
import com.fenrivel.android.widget_library.GameConfirmDialog

fun closeGame(activity: BaseGameWebViewActivity, needConfirm: Boolean?) {
    if (needConfirm == true) {
        val id = activity.mH5GameViewModel.mGameData?.id
        // A null or false needConfirm, or a missing or empty id, skips the dialog and closes at
        // once.
        if (id?.isNotEmpty() == true) {

            GameConfirmDialog.show(activity.supportFragmentManager, activity.getString(R.string.game_leave_confirm))
                .setOnConfirm(
                    CloseGameOnConfirm(activity)
                )
            // Returning here leaves closing to the dialog's confirm callback.
            return
        }
    }

    if (activity.mH5GameViewModel.mWebview != null) {
        activity.mH5GameViewModel.mWebview?.onPause()
    }
    activity.finish()
}
