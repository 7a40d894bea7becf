/*
 * Retries joining a hall until 60 seconds have passed since joinHallTime. Past that limit it
 * resets the timer, closes the progress dialog and posts an error with code -300. Otherwise it
 * calls joinHall again, immediately when the network is up or after 3 seconds when it is not.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.utils.NetManager
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import kotlinx.coroutines.delay

/**
 * 检查是否超过60秒未尝试登录房间成功
 */
private suspend fun HallBaseViewModel.joinHallAfterCheck(
    hid: String, isPrivate: Boolean?, password: String
) {
    if (System.currentTimeMillis() - joinHallTime > 60 * 1000L) {
        joinHallTime = 0L
        ProgressDialogManager.instance.dismissProgressDialog()
        _showErrorsLiveData.postValue(ListModel(false, null, -300))
        return
    }
    if (NetManager.isNetworkAvailable()) {
        joinHall(
            hid,
            isPrivate,
            password,
            false
        )
        return
    }
    //3秒后开启重数
    delay(3 * 1000L)
    joinHall(
        hid,
        isPrivate,
        password,
        false
    )
}
