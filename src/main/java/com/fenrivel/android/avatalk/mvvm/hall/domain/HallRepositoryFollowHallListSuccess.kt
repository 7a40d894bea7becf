/*
 * Reports a successful follow-hall-list request: as a (FollowListMainModel) -> Unit callback, each
 * invoke wraps the received model in a ListModel and posts it to the injected live data.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.FollowListMainModel

internal class HallRepositoryFollowHallListSuccess constructor(
    private val listModel: UnPeekLiveData<ListModel<FollowListMainModel>>
) : (FollowListMainModel) -> Unit {
    override fun invoke(model: FollowListMainModel) {
        // Arguments are positional, with the model passed last.
        listModel.postValue(
            ListModel<FollowListMainModel>(false, null, 0, true, false, false, null, true, model)
        )
    }
}
