/*
 * Success callback for world feed requests that passes the response, with its action and show
 * type, to updateWorldFeeds on an IO coroutine, so cache writes and reads run off the calling
 * thread and the result arrives later through the LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WorldFeedsLambda(
  private val viewModel: AvatalkBaseViewModel,
  private val action: String,
  private val showType: String,
  private val mRepo: WorldRepository,
  private val listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?,
) : (WorldListData?) -> Unit {

  override fun invoke(worldListData: WorldListData?) {
    // Returns at once; the job belongs to the view model's scope, so it is cancelled if that view
    // model is cleared, and then nothing is posted.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      updateWorldFeeds(action, showType, mRepo, worldListData, listModel)
    }
  }
}
