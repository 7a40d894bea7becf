/*
 * Success callback for a feed-list request: it writes the given userInfo into every feed entry and
 * posts the response as a successful ListModel. The stamping runs in viewModelScope on the IO
 * dispatcher, so it is cancelled with the view model.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FeedListSuccess(
    private val viewModel: AvatalkBaseViewModel,
    private val listModel: UnPeekLiveData<ListModel<WorldListData>>?,
    private val userInfo: UserInfo?
): (WorldListData?) -> Unit {
    override fun invoke(worldListData: WorldListData?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A null response or null feedlist skips the loop; a null userInfo is written as null
            // into each entry.
            worldListData?.feedlist?.let {
                for (feedData in it) {
                    feedData.userinfo = userInfo
                }
            }

            // postValue is used because this block runs on an IO thread, not the main thread.
            listModel?.postValue(ListModel(showEnd = true, isSuccess = true, response = worldListData))
        }
        listModel?.postValue(ListModel(showEnd = true, isSuccess = true, response = worldListData))
    }
}
