/*
 * Loads game search recommendations through the repository, passing this view model as the
 * coroutine scope and the live data it should fill. Clearing the view model cancels that scope.
 */
package com.fenrivel.android.home.search.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.model_library.model.home.SearchGameModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class SearchHistoryAndRecommendViewModel(
    private val repository: HomeRepository
) : AvatalkBaseViewModel(),
    CoroutineScope by MainScope() {

    private val recommendLiveData = UnPeekLiveData<ListModel<SearchGameModel>>()

    fun getRecommendLiveData() = recommendLiveData


    fun getGameRecommend() {
        repository.getSearchRecommend(this, recommendLiveData)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the main scope after base cleanup, so work started in it by getGameRecommend
        // stops with the view model.
        cancel()
    }
}
