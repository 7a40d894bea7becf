/*
 * Wraps a fetched feed message list, which may be null, in a successful ListModel and posts it to
 * the given live data.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList

internal class FeedMessageListSuccess(
        private val listModel: UnPeekLiveData<ListModel<FeedMessageList>>?
) : (FeedMessageList?) -> Unit {
    override fun invoke(it: FeedMessageList?) {
        listModel?.postValue(
                ListModel(
                        isSuccess = true,
                        showEnd = true,
                        response = it,
                )
        )
    }
}
