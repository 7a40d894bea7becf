/*
 * Success callback for the boss ranking request that posts a non-null BaseBossRankBean to the
 * given UnPeekLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BaseBossRankBean

class HallBossRankingSuccess(
    val liveData: UnPeekLiveData<BaseBossRankBean>
) : (BaseBossRankBean?) -> Unit {

    override fun invoke(response: BaseBossRankBean?) {
        // A null body is dropped, so observers keep their last value.
        response?.let {
            liveData.postValue(response)
        }
    }

}
