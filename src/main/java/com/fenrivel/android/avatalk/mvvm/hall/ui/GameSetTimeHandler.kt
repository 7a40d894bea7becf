/*
 * Logs a ThinkData event, then starts a PK of the chosen length; without pkDetailInfo nothing
 * starts.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager

class GameSetTimeHandler (val fragment: HallFragment): (Int, Int) -> Unit {
    override fun invoke(minutes: Int, seconds: Int) {
        ThinkDataManager.getInstance().onEvent("game_set_time_event")
        fragment.pkDetailInfo?.let {
            fragment.showProgressDialog()
            // For example, 2 minutes and 30 seconds give 150 seconds.
            var totalSeconds = minutes * 60 + seconds
            fragment.mPkViewModel.startPk(it.hid, it.id, totalSeconds.toLong())
        }
    }
}
