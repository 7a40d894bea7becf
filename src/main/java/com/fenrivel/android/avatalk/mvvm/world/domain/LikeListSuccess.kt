/*
 * Posts a fetched like list as a successful ListModel whose end flag is derived from the list's
 * is_more field.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldLikeList

internal class LikeListSuccess(
    private val listModel: UnPeekLiveData<ListModel<WorldLikeList>>?
) : (WorldLikeList?) -> Unit {
    override fun invoke(it: WorldLikeList?) {
        listModel?.postValue(
            ListModel(
                isSuccess = true,
                showEnd = (it != null && it.is_more == 0),
                response = it
            )
        )
    }
}
