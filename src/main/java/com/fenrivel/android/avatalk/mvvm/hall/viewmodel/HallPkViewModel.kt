/*
 * Backs a hall PK flow by forwarding each action to HallRepository, together with this view model
 * and the UnPeekLiveData meant for that action's result. The UI observes those LiveData fields for
 * responses. The two text getters read the last rule response held in pkRuleLiveData, so getPkRule
 * must have delivered a value before they return anything other than null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.PKDetailResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKResuleResponseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleBaseModel
import com.fenrivel.android.avatalk.mvvm.hall.model.PKRuleModel

class HallPkViewModel(private val repository: HallRepository) : AvatalkBaseViewModel(){


    var pkRuleLiveData = UnPeekLiveData<ListModel<PKRuleBaseModel>>()
    var createPKLiveData = UnPeekLiveData<ListModel<PKDetailResponseModel>>()
    var startPKLiveData = UnPeekLiveData<ListModel<PKDetailResponseModel>>()
    var closePkLiveData = UnPeekLiveData<ListModel<Any>>()
    var pkVoteLiveData = UnPeekLiveData<ListModel<PKDetailResponseModel>>()
    var pkResultLiveData = UnPeekLiveData<ListModel<PKResuleResponseModel>>()

    /**
     * Returns a new mutable copy of hall_pk_rule from the cached rule response, so callers can
     * edit it without touching the stored model. It yields null when no rule response has arrived
     * yet, when that response is null, or when the list itself is null.
     */
    fun getPkStartDialogText(): MutableList<PKRuleModel>? {
        return pkRuleLiveData?.value?.response?.hall_pk_rule?.toMutableList()
    }

    /**
     * Works the same way as getPkStartDialogText but reads hall_pk_help_rule, with the same null
     * cases.
     */
    fun getPkRuleHelpText(): MutableList<PKRuleModel>? {
        return pkRuleLiveData?.value?.response?.hall_pk_help_rule?.toMutableList()
    }

    /**
     * Fills pkRuleLiveData, which both text getters above depend on.
     */
    fun getPkRule(){
        repository.getPkRule(this, pkRuleLiveData)
    }

    fun createPk(hid: String, mode: String, rule: Int){
        repository.createPK(this, hid, mode, rule, createPKLiveData)
    }
    fun startPk(hid: String, pkId: Int, pk_time: Long){
        repository.startPK(this, hid, pkId, pk_time, startPKLiveData)
    }
    fun closePk(hid: String, pkId: Int){
        repository.closePK(this, hid, pkId, closePkLiveData)
    }
    fun pkVote(hid: String, pkId: Int, pk_uid: String){
        repository.pkVote(this, hid, pkId, pk_uid, pkVoteLiveData)
    }
    fun getPkResult(hid: String, pkId: Int){
        repository.getPkResule(this, hid, pkId, pkResultLiveData)
    }

}
