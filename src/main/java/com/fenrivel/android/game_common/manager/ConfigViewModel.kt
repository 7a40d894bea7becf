/*
 * Holds LiveData for pop-up configuration and starts the requests that the repository fills in.
 * Both public fetches go through one private overload and differ only in their keys and target
 * LiveData.
 */
package com.fenrivel.android.game_common.manager

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.login.PopListResp

class ConfigViewModel(private val repository: ConfigRepository) : AvatalkBaseViewModel() {
    /**抽奖id*/
    var lotteryIdLiveData = UnPeekLiveData<String>()

    // 签到,充值等弹窗公用
    val popListLiveData = UnPeekLiveData<ListModel<PopListResp?>>()

    /**
     * Kept apart from popListLiveData so recharge-only results reach only their own observers.
     */
    val rechargeBonusPopLiveData = UnPeekLiveData<ListModel<PopListResp?>>()
    // 获取弹窗
    fun getPopConf() {
        getPopConf(listOf("sign","recharge_bonus","popup"),popListLiveData)
    }

    // 获取充值奖励弹窗
    fun getRechargeBonusPopConf() {
        getPopConf(listOf("recharge_bonus"),rechargeBonusPopLiveData)
    }

    // request data
    private fun getPopConf(keys: List<String>, liveData: UnPeekLiveData<ListModel<PopListResp?>>) {
        repository.popList(keys, this, liveData)
    }


}
