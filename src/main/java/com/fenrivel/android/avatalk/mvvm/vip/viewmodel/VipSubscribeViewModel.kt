package com.fenrivel.android.avatalk.mvvm.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * VIP subscription state: the subscription detail (cached copy first, then the server's), the
 * privilege list the subscribe page shows (read again by the privilege detail page), and the VIP
 * status of a list of users (chat lists and share dialogs colour VIP names with it).
 */
class VipSubscribeViewModel(private val repository: VipSubscribeRepository) : AvatalkBaseViewModel() {

    val vipSubscribeDetailLiveData = UnPeekLiveData<ListModel<ViewDetailModel>>()
    val cacheVipSubscribeDetailLiveData = UnPeekLiveData<ListModel<ViewDetailModel>>()
    val getVipUserListLiveData = UnPeekLiveData<ListModel<VipUserListResponse>>()
    val vipPrivilegeListData = MutableLiveData<List<VipPrivilegeItem>>()

    /** Detail of the current user's subscription. */
    fun getVipSubscribeDetail() {
        repository.getVipSubscribeDetail(
            UserInfoManager.getInstance().uid ?: "",
            this,
            vipSubscribeDetailLiveData,
            cacheVipSubscribeDetailLiveData
        )
    }

    /** VIP status of the given users; null entries are skipped. */
    fun getVipUserList(uids: List<String?>?) {
        repository.getVipUserList(uids?.filterNotNull(), this, getVipUserListLiveData)
    }

    fun setSubscribeVipPrivilegeList(list: List<VipPrivilegeItem>) {
        vipPrivilegeListData.value = list
    }

    /** Expiry text of the last detail received (server copy, else the cached one); "" before. */
    fun getVipExpireDate(): String =
        (vipSubscribeDetailLiveData.value?.response ?: cacheVipSubscribeDetailLiveData.value?.response)
            ?.getExpireDate() ?: ""

    /**
     * Reloads the current user's profile from the server into the cached user info, then calls
     * [onUpdated]; a failed request leaves the cache as it was and does not call it.
     */
    fun updateUserInfoCached(onUpdated: () -> Unit) {
        val uid = UserInfoManager.getInstance().uid ?: return
        TmpUserInfoUtils.getUserInfo(this, uid) { result ->
            val userInfo = result.response
            if (result.isSuccess && userInfo != null) {
                UserInfoManager.getInstance().updateUserInfo(userInfo)
                onUpdated()
            }
        }
    }
}
