/*
 * Builds the success callback for a follow-relation lookup, passing the possibly null response to
 * the caller as a successful ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse

internal fun getFollowRelationSuccessHandler(callback: ((ListModel<FollowRelationResponse>) -> Unit)?): (FollowRelationResponse?)->Unit {
    return {
        callback?.invoke(ListModel(isSuccess = true, response = it))
    }
}
