/*
 * Closes the game window, asking first only when confirmation is requested and the current game
 * data has a non-empty id; the dialog's confirm action then calls closeWindow.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil

/**
 * 关闭游戏弹窗,需要确认且有游戏 id 时先弹出离开确认框
 */
class CloseGameCoroutine(private val needConfirm: Boolean?,private val fragment: H5GameDialogFragment) {
    fun invokeSuspend() {
        // Only an explicit true asks; null and false both fall through to the direct close below.
        if (needConfirm == true) {
            // With needConfirm true but an id that is null or "", there is no game to confirm
            // leaving, so the window closes at once.
            if (fragment.mH5GameViewModel.mGameData?.id.isNullOrEmpty() == false)  {
                DialogUtil.showCommonDialog(fragment.activity,
                        fragment.activity?.getString(R.string.game_leave_toast),
                        fragment.activity?.getString(R.string.confirm))   {
                            fragment. closeWindow()
                        }
            } else {
                fragment. closeWindow()
            }
        } else {
            fragment.  closeWindow()
        }
    }
}
