/*
 * Holds the growth screen's state: observable lists of reward and task rows, plus live data that
 * the repository fills with detail and award-claim results. Requests go out through
 * getGrowSystemDetail and getReward, which hand the repository this ViewModel and the matching
 * private live data. Results are read back through the public getters. Reward clicks arrive
 * through awardItemClick, which claims a reward only when its status is "GOT".
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.growsystem.domain.GrowSystemRepository
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemDetailModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.ReceiveAwardResponseModel

class GrowSystemViewModel(
    private val repository: GrowSystemRepository
) : AvatalkBaseViewModel() {

    /**
     * Stays 0 until a caller assigns a style resource.
     */
    var styleRes: Int = 0
    var lifeCycle: Lifecycle? = null
    /**
     * ObservableArrayList notifies bound observers on each change, so edits here reach the UI
     * without a manual refresh.
     */
    var rewardData = ObservableArrayList<GrowSystemRewardModel>()
    var taskData = ObservableArrayList<GrowSystemTaskModel>()
    var growTips: GrowSystemDetailModel.GrowTips ?= null

    /**
     * 设置奖励数据集
     */
    fun updateAwardData(data: List<GrowSystemRewardModel> ?) {
        // Null or empty input leaves the previous rows in place. For example, an empty list
        // arriving after three rewards keeps those three shown.
        if (data.isNullOrEmpty()) return
        // Clearing before adding replaces the rows rather than appending. Observers see a removal
        // followed by an insertion.
        this.rewardData.clear()
        this.rewardData.addAll(data)
    }

    fun updateTaskData(data: List<GrowSystemTaskModel> ?) {
        // Same rule as for rewards: a null or empty task list keeps the old rows.
        if (data.isNullOrEmpty()) return
        this.taskData.clear()
        this.taskData.addAll(data)
    }


    /**
     * - 成长详情数据
     */
    private val _growSystemDetailData: UnPeekLiveData<ListModel<GrowSystemDetailModel>> =
        UnPeekLiveData()
    /**
     * Returns the same object as the private field, so what the repository posts there is what
     * observers receive.
     */
    val growSystemDetailData: UnPeekLiveData<ListModel<GrowSystemDetailModel>>
        get() = _growSystemDetailData

    /**
     * - 等级升级奖励数据
     */
    private val _growSystemAwardData: UnPeekLiveData<ListModel<ReceiveAwardResponseModel>> =
        UnPeekLiveData()
    val growSystemAwardData: UnPeekLiveData<ListModel<ReceiveAwardResponseModel>>
        get() = _growSystemAwardData

    /**
     * Nothing is returned here; the detail for this type arrives through growSystemDetailData.
     */
    fun getGrowSystemDetail(type: String) {
        repository.getGrowSystemDetail(this, type, _growSystemDetailData)
    }

    /**
     * The claim result is delivered through growSystemAwardData, not returned.
     */
    fun getReward(reward: GrowSystemRewardModel) {
        repository.getReward(this, reward, _growSystemAwardData)
    }

    /**
     * One listener per ViewModel. It is an inner class so it can call getReward on this instance.
     */
    var awardItemClick = AwardItemClickListener()

    inner class AwardItemClickListener : AvatalkBaseAdapter.OnItemClickListener<GrowSystemRewardModel> {
        override fun onItemClick(bean: GrowSystemRewardModel) {
            bean.run {
                // With the literal on the left, a null status simply fails the match. Any status
                // other than "GOT" is ignored.
                if ("GOT" == status) {
                    // 领取奖励
                    getReward(this)
                }
            }
        }
    }
}
