/*
 * Wraps a successful feed search response in a refresh-flagged success state and posts it to the
 * shared list LiveData, without touching the local cache.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

internal class TopicSearchFeedsSuccess(
  private val listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?
) : (WorldListData?) -> Unit {
  override fun invoke(worldListData: WorldListData?) {
    // Nothing happens without a LiveData, while a null response is still posted as a success.
    listModel?.postValue(
      ListModel(
        isRefresh = true,
        isSuccess = true,
        response = WorldViewModel.WorldListDataWithAction("", worldListData)
      )
    )
  }
}
