/*
 * A view model for a user profile screen that forwards each request to UserRepository or
 * HallBaseRepository, passing itself and a target live data so results arrive there as ListModel
 * values. A null uid becomes an empty string before each repository call. getIsMe and getUid read
 * the uid from the last delivered user info, so they reflect a real user only after getUserInfo
 * has produced a response.
 */
package com.fenrivel.android.avatalk.mvvm.mine.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.avatalk.user.UserInfoManager

class UserInfoViewModel(
    private val repository: UserRepository,
    private val hallBaseRepository: HallBaseRepository,
) : AvatalkBaseViewModel() {
    var userInfoLiveData = UnPeekLiveData<ListModel<UserInfo>>()
    val updateNTFInfoLiveData = UnPeekLiveData<ListModel<NftSetSuccessModel>>()


    var relationLiveData = UnPeekLiveData<ListModel<FriendRelation>>()
    var addFriendLiveData = UnPeekLiveData<ListModel<Any>>()
    /**
     * Fed by the same repository call as addFriendLiveData, so adds started from search are
     * observed apart from other adds.
     */
    var addFriendOfSearchLiveData = UnPeekLiveData<ListModel<Any>>()
    var blackFriendLiveData = UnPeekLiveData<ListModel<Any>>()
    var deleteFriendLiveData = UnPeekLiveData<ListModel<Any>>()
    var listModelGetMembersHall = UnPeekLiveData<ListModel<GetMembersHallModel>>()


    val METHOD_REPLACE = "REPLACE"
    val METHOD_DEL = "DEL"
    val METHOD_ADD = "ADD"

    /**
     * Holds one of the three method strings above and starts as ADD.
     */
    var currentHandMethod = METHOD_ADD   //当前操作的方式


    fun getUserInfo(uid: String?) {
        repository.getUserInfo(this, uid ?: "", userInfoLiveData)
    }

    fun getRelationShip(uid: String?) {
        repository.getRelationShipByUid(this, uid ?: "", relationLiveData)
    }

    fun addFriend(uid: String?) {
        repository.addFriend(this, uid ?: "", addFriendLiveData)
    }

    fun addFriendOfSearch(uid: String?) {
        repository.addFriend(this, uid ?: "", addFriendOfSearchLiveData)
    }

    fun deleteFriend(uid: String?) {
        repository.deleteFriend(this, uid ?: "", deleteFriendLiveData)
    }

    fun shieldFriend(uid: String?) {
        repository.shieldFriend(this, uid ?: "", blackFriendLiveData)
    }

    fun getIsMe(): Boolean {
        // Before any user info arrives, a null uid is handed to isMySelf.
        return UserInfoManager.getInstance().isMySelf(userInfoLiveData.value?.response?.uid)
    }

    fun getUid(): String {
        // Yields an empty string until a response with a uid has been delivered.
        return userInfoLiveData.value?.response?.uid ?: ""
    }


    /**
     * The uid goes into a one-element list; a null uid is sent as an empty string.
     */
    fun getMembersHall(uid: String?) {
        hallBaseRepository.getMembersHall(
            this,
            arrayListOf(uid ?: ""),
            listModelGetMembersHall
        )
    }
}
