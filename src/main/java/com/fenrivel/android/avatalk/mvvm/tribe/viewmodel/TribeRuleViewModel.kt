/*
 * Requests the tribe rules by handing ruleResultLiveData to the repository's rule call and exposes
 * that same LiveData for observers to read the result.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRuleModel

class TribeRuleViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
     var ruleResultLiveData = UnPeekLiveData<ListModel<TribeRuleModel>>()
    fun requestRule() {
        repository.getTribeRule(this, "", ruleResultLiveData)
    }


}
