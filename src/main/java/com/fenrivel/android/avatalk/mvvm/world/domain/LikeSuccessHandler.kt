/*
 * Stamps the request's action and fid onto a successful like or unlike response, posts it to the
 * UI, then updates the stored feed and notifies listeners on an IO coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 发起喜欢的请求成功后结果处理 lambda
 */
internal class LikeSuccessHandler(private val action: String,
                                  private val fid: String,
                                  private val listModel: UnPeekLiveData<ListModel<FeedPraiseModel>>?,
                                  private val viewModel: AvatalkBaseViewModel,
                                  private val repository: WorldRepository) : (FeedPraiseModel?) -> Unit {
    override fun invoke(model: FeedPraiseModel?) {
        model?.action = action
        model?.fid = fid
        listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, model, false, null, null, false))
        // Runs in viewModelScope, so clearing the ViewModel cancels it; a null model still
        // triggers the call, which keeps the stored values but still posts UpdateFeed.
        viewModel.viewModelScope.launch(Dispatchers.IO) { updateLikedFeed(repository, fid, model) }
    }
}
