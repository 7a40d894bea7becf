/*
 * Forwards medal requests to MedalRepository and gives the UI one UnPeekLiveData per request type
 * to observe. Each method passes its arguments, this view model and the matching LiveData to the
 * repository. getWallListData later reads back whatever wall result that LiveData currently holds,
 * without making a request.
 */
package com.fenrivel.android.avatalk.mvvm.medal.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.ActModel
import com.fenrivel.android.avatalk.mvvm.medal.domain.MedalRepository
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalPreUserExpResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalRankingResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalTipsResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWallResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWearResponse

class MedalViewModel(private val mMedalRepository: MedalRepository) : AvatalkBaseViewModel() {

    /**
     * 勋章，徽章也叫ACT
     */
    val getMedalUserInfoLiveData = UnPeekLiveData<ListModel<MedalGetUserinfoResponse>>()
    val getMedalListLiveData = UnPeekLiveData<ListModel<MedalWallResponse>>()
    val getMedalPreUserExpLiveData = UnPeekLiveData<ListModel<MedalPreUserExpResponse>>()
    val getMedalRankingLiveData = UnPeekLiveData<ListModel<MedalRankingResponse>>()
    val getMedalTipsLiveData = UnPeekLiveData<ListModel<MedalTipsResponse>>()
    val getMedalWearLiveData = UnPeekLiveData<ListModel<MedalWearResponse>>()

    /**
     * look_uid defaults to null here but to an empty string in getMedalList and
     * getMedalPreUserExp, so callers that omit it send different values to the repository
     * depending on the call.
     */
    fun getMedalUserInfo(look_uid: String? = null, give: Boolean? = false, wear: Boolean? = false, record: Boolean? = false) {
        mMedalRepository.getMedalUserInfo(look_uid, give, wear, record, this, getMedalUserInfoLiveData)
    }

    fun getMedalList(look_uid: String? = "", isShowDialog: Boolean = false) {
        mMedalRepository.getMedalList(look_uid, this, getMedalListLiveData, isShowDialog)
    }

    fun getMedalPreUserExp(look_uid: String? = "", act_id: String? = "") {
        mMedalRepository.getMedalPreUserExp(look_uid, act_id, this, getMedalPreUserExpLiveData)
    }

    fun getMedalRanking(type: String = "", isShowDialog: Boolean = false) {
        mMedalRepository.getMedalRanking(type, isShowDialog, this, getMedalRankingLiveData)
    }

    fun getMedalTips(type: String = "", isShowDialog: Boolean = false) {
        mMedalRepository.getMedalTips(type, isShowDialog, this, getMedalTipsLiveData)
    }

    /**
     * The give_ids list goes to the repository unchanged, so an empty list is still sent as a wear
     * request.
     */
    fun doMedalWear(give_ids: List<Int>) {
        mMedalRepository.doMedalWear(give_ids, this, getMedalWearLiveData)
    }

    /**
     * Reads only the value currently held by getMedalListLiveData: it returns acts when a
     * ListModel is present and marked successful, and null when nothing has been posted yet or the
     * held result is a failure.
     */
    fun getWallListData(): List<ActModel>? {
        return if (getMedalListLiveData.value != null && getMedalListLiveData.value?.isSuccess!!) {
            getMedalListLiveData.value?.response?.acts
        } else null
    }
}
