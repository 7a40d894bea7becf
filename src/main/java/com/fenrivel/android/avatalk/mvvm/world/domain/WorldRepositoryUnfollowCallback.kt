/*
 * Handles a successful unfollow. The result is stamped with the unfollowed uid and posted to the
 * LiveData. An IO coroutine then writes its follow_status onto the cached user row and passes
 * follow_count to UserInfoManager. Finally it posts an "UpdateFeedUser" event with the uid.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WorldRepositoryUnfollowCallback(private val followUid: String,
                                      private val listModel: UnPeekLiveData<ListModel<UserInfo>>?,
                                      private val viewModel: AvatalkBaseViewModel,
                                      private val repository: WorldRepository
) : (UserInfo?) -> Unit {

    override fun invoke(result: UserInfo?) {
        // The uid always comes from the caller, replacing whatever the server returned.
        result?.uid = followUid
        listModel?.postValue(ListModel(isSuccess = true, response = result))

        // The coroutine belongs to the view model's scope, so clearing the view model first
        // cancels the cache update and the event.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val user = repository.userDataDao?.getUser(followUid)
            if(user != null) {
                // A null result or a null status writes null into the cached row.
                user.follow_status = result?.follow_status
                repository.userDataDao?.updateUserData(user)
            }
            with(UserInfoManager.getInstance()) {
                // A missing count is passed as 0.
                updateUserInfoFollowCount(result?.follow_count?:0) }
            val eventMessageFeedList: EventMessage<ArrayList<String?>> =
                EventMessage("UpdateFeedUser", arrayListOf(followUid))
            EventBus.getDefault().post(eventMessageFeedList)
        }
    }
}
