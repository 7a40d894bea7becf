/*
 * Lets a personal-card screen ask for a user's profile and relationship, and follow or unfollow
 * that user. Each method passes the request to the repository along with this view model and the
 * LiveData held for that kind of call. Observers watch those four LiveData fields to get results,
 * so the UI never calls the repository directly.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomPersonalCardRepository

class PartyPersonalCardViewModel constructor(private val repository: ChatRoomPersonalCardRepository) :
    AvatalkBaseViewModel() {
    /**
     * Profile results for getUserInfo; declared val, so observers can attach once and never lose
     * their target.
     */
    val observerUserInfo: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    /**
     * Follow and unfollow results use separate LiveData, so a follow result cannot be mistaken for
     * an unfollow result.
     */
    var listModelFollowUser: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    var listModelunFollowUser: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    /**
     * Relationship results for getRelationShipByUid.
     */
    var relationLiveData:UnPeekLiveData<ListModel<FriendRelation>>  = UnPeekLiveData()

    fun getUserInfo(uid: String) {
        return repository.getUserInfo(this, uid, observerUserInfo)
    }

    fun getRelationShipByUid(uid: String){
        return repository.getRelationShipByUid(this,uid,relationLiveData)
    }

    fun follow(follow_uid:String){
        return repository.follow(this, follow_uid,listModelFollowUser)
    }
    fun unfollow(follow_uid:String){
        return repository.unfollow(this, follow_uid,listModelunFollowUser)
    }
}
