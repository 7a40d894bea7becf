package com.fenrivel.android.game_common.reward

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.login.GetRewardResp
import com.fenrivel.android.model_library.model.reward.CheckRewardModel
import com.fenrivel.android.model_library.model.reward.RewardModel

/**
 * Passes reward requests to RewardRepository along with itself and the LiveData the repository
 * should fill. It also keeps the first-recharge RewardModel in SPUtils under one fixed key, so
 * each save replaces the one before.
 */
class RewardViewModel(private val repository: RewardRepository) : AvatalkBaseViewModel() {


    private val _checkBonusStatus = MutableLiveData<ListModel<CheckRewardModel>>()
    val checkBonusStatus: MutableLiveData<ListModel<CheckRewardModel>> get() = _checkBonusStatus

    /**
     * UnPeekLiveData does not replay its last value to observers added later, so a claim result is
     * not delivered a second time to a new observer.
     */
    val getRewardLiveData =  UnPeekLiveData<ListModel<GetRewardResp>>() //领取奖励
    private val firstRechargeDataCacheKey = "firstRechargeDataCache_Key"

    /**
     * A null id makes no request, and checkBonusStatus keeps its previous value.
     */
    fun checkBonusStatus(id: String?) {
        id?.let {
            repository.checkBonusStatus(
                it,
                this,
                _checkBonusStatus
            )
        }
    }

    /**
     * Both flags default to false but may be passed as null, and they go to the repository
     * unchanged.
     */
    fun uploadRewardDialogStatus(home: Boolean? = false, battle: Boolean? = false) {
        repository.uploadRewardDialogStatus(home, battle, this)
    }


    /**
     * With no arguments the repository gets an empty act_id and a tier_pid of 0.
     */
    fun getReward(act_id: String? = "",tier_pid: Int? = 0) {
        repository.getReward(act_id,tier_pid,this,getRewardLiveData)
    }

    fun saveFirstRechargeDataToCache(data : RewardModel){
        SPUtils.getInstance().put(firstRechargeDataCacheKey,data)
    }

    /**
     * Reads the model back under the key that saveFirstRechargeDataToCache writes.
     */
    fun getFirstRechargeDataFromCache(): RewardModel?{
       return SPUtils.getInstance().get(firstRechargeDataCacheKey,RewardModel::class.java)
    }
}
