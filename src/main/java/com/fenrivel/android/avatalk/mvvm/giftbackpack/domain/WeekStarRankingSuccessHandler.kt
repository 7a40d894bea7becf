/*
 * Stores a week star ranking result in WeekStarCachedManager, then posts it as a successful
 * refresh to the optional LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.manager.WeekStarCachedManager
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.WeekStarListData

internal class WeekStarRankingSuccessHandler(
    private val listModel: UnPeekLiveData<ListModel<Any?>>?
) : (List<WeekStarListData>?) -> Unit {

    override fun invoke(data: List<WeekStarListData>?) {
        // Caching runs before the listModel check and also for null data, so the manager is
        // updated even when no LiveData was given.
        WeekStarCachedManager.INSTANCE.putCached(data)
        listModel?.postValue(
            ListModel(isRefresh = true, response = data, isSuccess = true)
        )
    }
}
