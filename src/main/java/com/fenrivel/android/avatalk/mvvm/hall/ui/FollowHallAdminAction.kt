/*
 * Handles a follow-relation response: if the request succeeded and says the admin is not followed
 * yet, asks the hall guide action manager to follow that admin.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.model.party.PartyFollowAdminModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse

class FollowHallAdminAction(
    private val followAdminModel: PartyFollowAdminModel
) : (ListModel<FollowRelationResponse>) -> Unit {
    override fun invoke(res: ListModel<FollowRelationResponse>) {
        if (res.isSuccess) {
            // A null response or null follow flag ends handling with no action.
            val isFollow = res.response?.isFollow() ?: return
            if (!isFollow) {
                HallGuideActionManager.instance.followHallAdmin(followAdminModel)
            }
        }
    }
}
