/*
 * Merges a mic list from the server into the view model's host, boss, regular and PK mic LiveData,
 * then checks the user's own mic state. Host and boss take only their first entry after charm
 * formatting. Regular and PK entries are matched by number into the current lists, and the
 * incoming entries are also published on their own for adapter updates.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum

/** 更新麦位列表数据 */
internal fun HallBaseViewModel.updateHallMicModelList(micListModel: HallMicListModel?) {
    // A null or empty host list leaves the current host value untouched, but if formatting returns
    // null the LiveData is set to null.
    if (micListModel != null && micListModel.super_mic != null && micListModel.super_mic!!.isNotEmpty()) {
        val hostMicModel = formatSuperMicCharmCounter(micListModel.super_mic?.get(0), mCharmCounterList)?.apply { mic_type = HallMicTypeEnum.MIC_HOST }
        _hallSuperMicModelLiveData.value = hostMicModel
        logd("更新主持麦位(接口更新数据): mute: ${hostMicModel?.user_mute}, prohibit: ${hostMicModel?.prohibit}", printTag)
        logd("更新主持麦位(livedata): mute: ${_hallSuperMicModelLiveData.value?.user_mute}, prohibit: ${_hallSuperMicModelLiveData.value?.prohibit}", printTag)
    }
    if (micListModel != null && micListModel.boss_mic != null && micListModel.boss_mic!!.isNotEmpty()) {
        val bossMicModel = formatSuperMicCharmCounter(micListModel.boss_mic?.get(0), mCharmCounterList)?.apply { mic_type = HallMicTypeEnum.MIC_BOSS }
        _hallBossMicModelLiveData.value = bossMicModel
        logd("更新大哥麦位(接口更新数据): mute: ${bossMicModel?.user_mute}, prohibit: ${bossMicModel?.prohibit}", printTag)
        logd("更新大哥麦位(livedata): mute: ${_hallBossMicModelLiveData.value?.user_mute}, prohibit: ${_hallBossMicModelLiveData.value?.prohibit}", printTag)
    }
    if (micListModel != null && micListModel.mic != null && micListModel.mic!!.isNotEmpty()) {
        // Each incoming entry is cloned into the existing item with the same number; an entry with
        // no match is dropped, and a null current list stays null.
        val micList = _hallMicModelLiveData.value
        micListModel.mic?.forEach { micModel ->
            micList?.find { it.number == micModel.number }
                    ?.clone(micModel)
        }
        _hallMicModelLiveData.value = formatMicCharmCounterList(micList, mCharmCounterList)
        // Only the incoming entries, charm-formatted, are set here, apart from the full merged
        // list above.
        _hallAdapterChangeLiveData.value = formatMicCharmCounterList(micListModel.mic, mCharmCounterList)
    }
    if (micListModel != null && micListModel.pk_mic != null && micListModel.pk_mic!!.isNotEmpty()) {
        val micList = _hallPkMicModelLiveData.value
        micListModel.pk_mic?.forEach { pkMicModel ->
            micList?.find { it.number == pkMicModel.number }
                    ?.apply {
                        clone(pkMicModel)
                        mic_type = HallMicTypeEnum.MIC_PK
                    }
        }
        // Unlike the regular list, PK entries skip charm formatting and are set to the PK mic type
        // after each clone.
        _hallPkMicModelLiveData.value = micList
        _hallPkAdapterChangeLiveData.value = micListModel.pk_mic
    }
    /** 检查自己是否在麦位上 */
    checkMySelfMic()
}
