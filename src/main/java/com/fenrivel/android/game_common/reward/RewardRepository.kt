/*
 * Wraps reward-related server calls: each method builds a parameter map that always carries the
 * current uid, or an empty string when none is known, then hands a service call plus success and
 * failure handlers to request. The service comes from RetrofitClient.getInStance with false,
 * falling back to true if that throws. Results reach callers only through the LiveData they pass
 * in, as a ListModel; uploadRewardDialogStatus reports nothing.
 */
package com.fenrivel.android.game_common.reward

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.model_library.model.reward.CheckRewardModel
import com.fenrivel.android.model_library.model.reward.RewardModel

class RewardRepository: BaseVMRepository() {
    fun getRechargeBonus(viewModel: AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<RewardModel>>) {
        val params = mutableMapOf<String, Any>(
            "uid" to (userInfoManager().getUid() ?: "")
        )

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // An exception from the first getInStance call is logged as a warning and a second
            // instance is built with true; an exception from that second attempt is not caught
            // here.
            runCatching {
                RetrofitClient.getInStance(false, RewardService::class.java, baseUrl).service as RewardService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, RewardService::class.java, baseUrl).service as RewardService
            }.getRechargeBonus(params)
        }, {
            // Assigning value directly must happen on the main thread, which LiveData enforces.
            listModel.value = ListModel(isSuccess = true, response = it)
        }, {
            // On failure only errorMsg is passed on; no response is set.
            listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
        })
    }


    fun checkBonusStatus(id: String, viewModel: AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<CheckRewardModel>>) {
        val params = mutableMapOf<String, Any>(
            "uid" to (userInfoManager().getUid() ?: ""),
            "id" to id
        )

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            runCatching {
                RetrofitClient.getInStance(false, RewardService::class.java, baseUrl).service as RewardService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, RewardService::class.java, baseUrl).service as RewardService
            }.checkBonusStatus(params)
        }, {
            listModel.value = ListModel(isSuccess = true, response = it)
        }, {
            listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
        })
    }

    fun uploadRewardDialogStatus(home: Boolean?,
                                 battle: Boolean?, viewModel: AvatalkBaseViewModel) {

        val params = mutableMapOf<String, Any>(
            "uid" to (userInfoManager().getUid() ?: ""),
        )
        // Null flags are left out of the map, so only the flags the caller actually passed are
        // sent.
        if (home != null) params["home"] = home
        if (battle != null) params["battle"] = battle

        // Both handlers are empty, so the outcome of this upload reaches no caller.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            runCatching {
                RetrofitClient.getInStance(false, RewardService::class.java, baseUrl).service as RewardService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, RewardService::class.java, baseUrl).service as RewardService
            }.uploadRewardDialogStatus(params)
        }, {

        }, {

        })
    }

    /**
     * The defaults differ: an empty act_id is omitted, but tier_pid defaults to 0 and is sent as
     * 0, since only null is skipped; calling with just viewModel and listMode sends uid and
     * tier_pid=0.
     */
    fun getReward(act_id: String? = "", tier_pid: Int?=0, viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<GetRewardResp>>) {
        val params = mutableMapOf<String, Any>()
        if (!act_id.isNullOrEmpty()) params["act_id"] = act_id
        if (tier_pid != null) params["tier_pid"] =  tier_pid
        params["uid"] =  (userInfoManager().getUid() ?: "")
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            runCatching {
                RetrofitClient.getInStance(false, RewardService::class.java, baseUrl).service as RewardService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, RewardService::class.java, baseUrl).service as RewardService
            }.getReward(params)
        }, {
            // Unlike the direct value assignments elsewhere, postValue may be called off the main
            // thread; delivery happens later, and of several quick posts only the last may be
            // observed.
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

}
