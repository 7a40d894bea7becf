/*
 * Handles a successful fan-lamp purchase by forwarding the result's success flag to its live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansBuyResultBean

internal class BuyUserFansLampSuccess(  private val liveData: UnPeekLiveData<Boolean?>) :
    (FansBuyResultBean?) -> Unit {
    override fun invoke(it: FansBuyResultBean?) {
        // A null body posts nothing, so observers get no update.
        if (it != null) {
            liveData.postValue(it.success)
        }
    }
}
