/*
 * Builds the success callback for a block request, which ignores the response body and starts the
 * local cleanup.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.model.UserInfo
import androidx.lifecycle.viewModelScope
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun AvatalkBaseViewModel.blockUserSuccess(
    repository: WorldRepository, uid: String,
    listModel: UnPeekLiveData<ListModel<UserInfo>>?
    ): (Any?) -> Unit = {
        viewModelScope.launch(Dispatchers.IO) {
            // The cleanup runs on the IO dispatcher because it makes DAO deletions, and
            // viewModelScope cancels it if the view model is cleared.
            blockUserUpdate(repository, uid, listModel)
        }

}
