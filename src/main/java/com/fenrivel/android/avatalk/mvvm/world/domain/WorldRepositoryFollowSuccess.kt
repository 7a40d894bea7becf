/*
 * Completes a successful follow. It stamps followUid onto the returned UserInfo and posts it as a
 * success ListModel, then runs updateFollowState on a background coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WorldRepositoryFollowSuccess constructor(
    private val followUid: String,
    private val listModel: UnPeekLiveData<ListModel<UserInfo>>?,

    private val viewModel: AvatalkBaseViewModel,

    private val repository: WorldRepository
) : Function1<UserInfo?, Unit> {
    override fun invoke(it: UserInfo ?) {
        // The uid is set before posting, so observers receive a UserInfo that carries the followed
        // user's id; a null response skips this and posts null.
        it ?.apply {
            uid = followUid
        }
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = it
            )
        )

        // Dispatchers.IO keeps the userDataDao reads and writes in updateFollowState off the main
        // thread, and followUid is passed even when the response is null.
        viewModel.viewModelScope.launch(Dispatchers.IO){
            repository.updateFollowState(followUid, it)
        }
    }
}
