/*
 * Loads a user's profile and relationship for a chat room personal card, and follows or unfollows
 * that user, posting each outcome as a ListModel to the caller's UnPeekLiveData. The relationship,
 * follow and unfollow calls go through the inherited request helper, which takes the view model, a
 * lambda that builds the service from BaseApp.baseUrl and calls the endpoint, a success callback
 * and an error callback. After a successful follow or unfollow, a coroutine on the IO dispatcher
 * updates the cached user row, updates the current user's follow count and posts an
 * "UpdateFeedUser" event on EventBus.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.dao.UserDataDao
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.chatroom.data.ChatroomService
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ChatRoomPersonalCardRepository : BaseVMRepository() {

    /**
     * Nullable, so each use goes through a safe call. When it is null the cache update is skipped,
     * but the follow count update and the event still run.
     */
    var userDataDao: UserDataDao? = AppDataBase.getInstance().UserDataDao()


    /**
     * Passes whatever TmpUserInfoUtils hands to its callback straight through to the live data,
     * unchanged.
     */
    fun getUserInfo(viewModel: AvatalkBaseViewModel, uid: String, listModel: UnPeekLiveData<ListModel<UserInfo>>) {
        TmpUserInfoUtils.getUserInfo(viewModel, uid) {
            listModel?.postValue(it)
        }
    }

    /**
     * Posts exactly one ListModel per outcome. On success it sets isRefresh and isSuccess with the
     * relation as the response. On failure it sets isSuccess false and puts the error message in
     * showError.
     */
    fun getRelationShipByUid(viewModel: AvatalkBaseViewModel, uid: String, listModel: UnPeekLiveData<ListModel<FriendRelation>>) {
        val params = HashMap<String, String>()
        params["uid"] = uid
        request(viewModel, { BaseApp.baseUrl.let {
            // Retry with the alternate client when the default one cannot be created
            return@let try {
                RetrofitClient.getInStance(false, ChatroomService::class.java, it).service as ChatroomService
            } catch (t: Throwable) {
                LogUtils.w(t)
                RetrofitClient.getInStance(true, ChatroomService::class.java, it).service as ChatroomService
            }.getRelationShip(params)
        } }, { relation ->
            listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = relation))

        }, {
            listModel.postValue(ListModel(isRefresh = true, isSuccess = false, showError = it.errorMsg))
        })
    }

    /**
     * On failure the posted model sets showEnd rather than isRefresh, unlike getRelationShipByUid.
     */
    fun follow(viewModel: AvatalkBaseViewModel, follow_uid: String, listModel: UnPeekLiveData<ListModel<UserInfo>>?) {
        val map = HashMap<String, Any>()
        map["uid"] = follow_uid

        request(viewModel, { BaseApp.baseUrl.let {
            return@let try {
                RetrofitClient.getInStance(false, ApiService::class.java, it).service as ApiService
            } catch (t: Throwable) {
                LogUtils.w(t)
                RetrofitClient.getInStance(true, ApiService::class.java, it).service as ApiService
            }.follow(map)
        } }, { info ->
            info?.uid = follow_uid
            listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = info))

            // Sync the cached user and the follow count off the main thread
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The row is only updated when the user is already cached. An uncached user gets
                // no new row.
                val user = userDataDao?.getUser(follow_uid)
                user?.let {
                    it.follow_status = info?.follow_status
                    userDataDao?.updateUserData(it)
                }
                // A null response or a missing count passes 0.
                UserInfoManager.getInstance().updateUserInfoFollowCount(info?.follow_count ?: 0)
                // The payload is a list holding just the one uid whose follow state changed.
                EventBus.getDefault().post(EventMessage("UpdateFeedUser", arrayListOf(follow_uid)))
            }

        }, {
            listModel?.postValue(ListModel(showEnd = true, isSuccess = false, showError = it.errorMsg))
        }
        )
    }

    /**
     * Mirrors follow apart from the endpoint. The cache, count and event sync take follow_status
     * and follow_count from the unfollow response.
     */
    fun unfollow(viewModel: AvatalkBaseViewModel, follow_uid: String, listModel: UnPeekLiveData<ListModel<UserInfo>>?) {
        val map = HashMap<String, Any>()
        map["uid"] = follow_uid

        request(viewModel, { BaseApp.baseUrl.let {
            return@let try {
                RetrofitClient.getInStance(false, ApiService::class.java, it).service as ApiService
            } catch (t: Throwable) {
                LogUtils.w(t)
                RetrofitClient.getInStance(true, ApiService::class.java, it).service as ApiService
            }.unfollow(map)
        } }, { info ->
            info?.uid = follow_uid
            listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = info))

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val user = userDataDao?.getUser(follow_uid)
                user?.let {
                    it.follow_status = info?.follow_status
                    userDataDao?.updateUserData(it)
                }
                UserInfoManager.getInstance().updateUserInfoFollowCount(info?.follow_count ?: 0)
                EventBus.getDefault().post(EventMessage("UpdateFeedUser", arrayListOf(follow_uid)))
            }

        }, {
            listModel?.postValue(ListModel(showEnd = true, isSuccess = false, showError = it.errorMsg))
        }
        )
    }


}
