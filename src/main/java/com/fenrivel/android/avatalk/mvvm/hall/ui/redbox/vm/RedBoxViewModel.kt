/*
 * Exposes the lucky box actions to the screens. Each method passes its arguments to
 * RedBoxRepository together with this view model and the LiveData that belongs to that call, so
 * results arrive on the matching field instead of as return values. Views observe these fields,
 * and UnPeekLiveData does not replay an earlier value to an observer that subscribes later.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxClaimModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxCreateModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxListModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxModel

class RedBoxViewModel(private val repository: RedBoxRepository) : AvatalkBaseViewModel(){
    /**
     * Create and query-info results both arrive as RedBoxModel, but on separate fields, so
     * observers of one are not triggered by the other.
     */
    val luckyboxCreateLiveData = UnPeekLiveData<ListModel<RedBoxModel>>()
    val luckyboxClaimLiveData = UnPeekLiveData<ListModel<RedBoxClaimModel>>()
    val luckyboxCreateListLiveData = UnPeekLiveData<ListModel<RedBoxListModel>>()
    val luckyboxClaimListLiveData = UnPeekLiveData<ListModel<RedBoxListModel>>()
    val luckyboxClaimeDetailLiveData = UnPeekLiveData<ListModel<RedBoxListModel>>()
    val luckyboxQueryInfoLiveData = UnPeekLiveData<ListModel<RedBoxModel>>()
    /**
     * Filled by follow, not by any lucky box call.
     */
    val userInfoLiveData = UnPeekLiveData<ListModel<UserInfo>>()

    //创建红包
    fun luckyboxCreate(params: RedBoxCreateModel) {
        repository.luckyboxCreate(params, this, luckyboxCreateLiveData)
    }

    //用户抢红包
    fun luckyboxClaim(redBoxId: String?,hid: String?, nextEnable: Boolean? = false) {
        repository.luckyboxClaim(redBoxId,hid,nextEnable, this, luckyboxClaimLiveData)
    }

    //创建红包列表
    fun luckyboxCreateList(page: Int? = null, offset_id: String? = null, screen_size: Int = 10) {
        // With the defaults, the repository receives null for page and offset_id and a screen size
        // of 10.
        repository.luckyboxCreateList(page, offset_id, screen_size, this, luckyboxCreateListLiveData)
    }

    //领取红包列表
    fun luckyboxClaimList(hid: String?, page: Int? = null, offset_id: String? = null ,screen_size: Int = 10) {
        repository.luckyboxClaimList(hid, page, offset_id, screen_size, this, luckyboxClaimListLiveData)
    }

    //领取详情列表
    fun luckyboxClaimeDetail(id: String?, page: Int? = null, offset_id: String? = null ,screen_size: Int = 20) {
        // Claim details default to 20 per screen, twice the default of the list calls.
        repository.luckyboxClaimeDetail(id, page, offset_id, screen_size, this, luckyboxClaimeDetailLiveData)
    }

    //查询抢购信息
    fun luckyboxQueryInfo(id: String?) {
        repository.luckyboxQueryInfo(id, this, luckyboxQueryInfoLiveData)
    }

    //关注
    fun follow(uid: String?) {
        repository.follow(uid,this, userInfoLiveData)
    }
}
