/*
 * Posts a FansRulerBean straight to the caller's UnPeekLiveData, with no ListModel wrapper.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansRulerBean

internal class GetFansLampInfoOnSuccess(
    private val liveData: UnPeekLiveData<FansRulerBean>
) : (FansRulerBean?) -> Unit {
    override fun invoke(bean: FansRulerBean?) {
        // A null bean posts nothing, so observers keep the last value they saw.
        bean ?: return
        liveData.postValue(bean)
    }
}
