/*
 * Retries keepJoinHall for the given hall while less than 60 seconds have passed since
 * joinHallTime. After that it clears the timer, dismisses the progress dialog and posts a -300
 * error. With no network it waits 3 seconds before retrying.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.utils.NetManager
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import kotlinx.coroutines.delay

/**
 * 检查是否超过60秒未尝试登录房间成功
 */
private suspend fun HallBaseViewModel.keepJoinHallAfterCheck(
    hallId: String
) {
    if (System.currentTimeMillis() - joinHallTime > 60 * 1000L) {
        joinHallTime = 0L
        ProgressDialogManager.instance.dismissProgressDialog()
        _showErrorsLiveData.postValue(ListModel(false, null, -300))
        return
    }
    if (NetManager.isNetworkAvailable()) {
        keepJoinHall(hallId, false)
        return
    }
    //3秒后开启重数
    delay(3 * 1000L)
    keepJoinHall(hallId, false)
}
