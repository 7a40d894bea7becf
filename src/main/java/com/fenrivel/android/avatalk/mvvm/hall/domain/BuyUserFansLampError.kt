/*
 * Handles a failed fan-lamp purchase: any network failure posts false to the live data and drops
 * the error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class BuyUserFansLampError(  private val liveData: UnPeekLiveData<Boolean?>) :
    (NetworkException) -> Unit {
    override fun invoke(it: NetworkException) {
        liveData.postValue(false)
    }

}
