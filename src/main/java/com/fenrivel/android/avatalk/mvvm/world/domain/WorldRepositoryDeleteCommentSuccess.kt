/*
 * Handles a successful comment deletion in two steps. It first posts a success ListModel with
 * showEnd true and the returned WorldCommentInfo, then launches deleteCommentUpdate with the
 * repository and that same info on the ViewModel's scope.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData.WorldCommentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WorldRepositoryDeleteCommentSuccess constructor(

    private val listModel: UnPeekLiveData<ListModel<WorldCommentInfo>>?,

    private val viewModel: AvatalkBaseViewModel,

    private val repository: WorldRepository
) : Function1<WorldCommentInfo?, Unit> {
    override fun invoke(it: WorldCommentInfo?) {
        // This is skipped when listModel is null, but the launch below still runs either way.
        listModel ?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = true,
                response = it
            )
        )
        // The work runs on Dispatchers.IO inside viewModelScope, so it is cancelled once the
        // ViewModel is cleared, and it may finish after observers have already seen the posted
        // result.
        viewModel.viewModelScope.launch(Dispatchers.IO) { deleteCommentUpdate(repository, it) }
    }
}
