/*
 * Shows a congratulations dialog with the given user image and name on the activity that
 * ActivityManage reports as current, through one lazily created shared instance.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.BossCongratulationsDialog

class BossCongratulationsManager private constructor(){

    companion object {
        val INSTANCE: BossCongratulationsManager by lazy { BossCongratulationsManager() }
    }


    fun showDialog(userImg: String?, userName: String?) {
        val activity = ActivityManage.getInstance().currentActivity
        val dialog = BossCongratulationsDialog(userImg, userName)
        // showNow commits the fragment transaction at once, so the dialog is attached before this
        // method returns.
        dialog.showNow(
            activity.supportFragmentManager,
            "BossCongratulationsDialog"
        )
    }

}
