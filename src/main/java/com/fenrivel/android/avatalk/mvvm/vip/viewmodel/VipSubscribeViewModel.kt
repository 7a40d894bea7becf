package com.fenrivel.android.avatalk.mvvm.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * VIP subscription: the own VIP detail (plans, privileges, expiry), the VIP state of other users
 * for their badges, and the privilege list the detail page reads.
 */
class VipSubscribeViewModel(val repository: VipSubscribeRepository) : AvatalkBaseViewModel() {

    // 当前用户vip详情，cache为上次成功请求的缓存
    val vipSubscribeDetailLiveData = UnPeekLiveData<ListModel<ViewDetailModel>>()
    val cacheVipSubscribeDetailLiveData = UnPeekLiveData<ListModel<ViewDetailModel>>()

    // 一组用户的vip状态
    val getVipUserListLiveData = UnPeekLiveData<ListModel<VipUserListResponse>>()

    // vip权益列表，供权益详情页读取
    val vipPrivilegeListData = MutableLiveData<List<VipPrivilegeItem>>()

    fun getVipSubscribeDetail() {
        repository.getVipSubscribeDetail(
            UserInfoManager.getInstance().uid,
            this,
            vipSubscribeDetailLiveData,
            cacheVipSubscribeDetailLiveData
        )
    }

    fun getVipUserList(uids: List<String?>?) {
        repository.getVipUserList(uids, this, getVipUserListLiveData)
    }

    /**
     * Expiry text of the latest detail (fresh, else cached); "" while none has arrived.
     */
    fun getVipExpireDate(): String {
        val detail = vipSubscribeDetailLiveData.value?.takeIf { it.isSuccess }?.response
            ?: cacheVipSubscribeDetailLiveData.value?.takeIf { it.isSuccess }?.response
        return detail?.getExpireDate() ?: ""
    }

    fun setSubscribeVipPrivilegeList(list: List<VipPrivilegeItem>) {
        vipPrivilegeListData.value = list
    }

    /**
     * Reloads the own profile; a successful one replaces the cached profile, then [callback] runs.
     */
    fun updateUserInfoCached(callback: () -> Unit) {
        TmpUserInfoUtils.getUserInfo(this, UserInfoManager.getInstance().uid) { userInfo ->
            if (userInfo.isSuccess && userInfo.response != null) {
                UserInfoManager.getInstance().putProfile(userInfo.response)
                callback()
            }
        }
    }

    class ViewModeFactory(private val repository: VipSubscribeRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VipSubscribeViewModel(repository) as T
        }
    }
}
