/*
 * Turns a failed topic-detail feed request into an error list state by posting the exception's
 * message to the shared list LiveData, with success and end flags off.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

internal class TopicDetailFeedsError(
  private val listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?
) : (NetworkException) -> Unit {
  override fun invoke(networkException: NetworkException) {
    // When no LiveData was supplied, the error is dropped and nothing is posted.
    listModel?.postValue(ListModel(showError = networkException.errorMsg, showEnd = false, isSuccess = false))
  }
}
