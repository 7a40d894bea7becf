/*
 * Builds the success callback for following a user. It stamps the target uid onto the response and
 * posts success to the LiveData. Then, on an IO coroutine, it syncs the cached user row, updates
 * the follow count and posts a feed refresh event.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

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

internal inline fun followSuccessHandler(folUid: String,listModel: UnPeekLiveData<ListModel<UserInfo>>?,viewModel: AvatalkBaseViewModel,hallBaseRepository: HallBaseRepository): (UserInfo?)->Unit {
    return {
        // The response is nullable, so the uid is only set when a body arrived.
        it?.uid = folUid
        listModel?.postValue(ListModel(isSuccess = true, response = it))
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val userDataDao = hallBaseRepository.userDataDao
            val user = userDataDao?.getUser(folUid)
            if (user != null) {
                user.follow_status = it?.follow_status
                hallBaseRepository.userDataDao?.updateUserData(user)
            }
            // Falls back to 0 when the response or its follow_count is null.
            UserInfoManager.getInstance().updateUserInfoFollowCount(it?.follow_count?:0)
            EventBus.getDefault().post(EventMessage("UpdateFeedUser", arrayListOf(folUid)))
        }
    }
}
