/*
 * Builds the failure callback for a follow-relation lookup, handing the caller a failed ListModel
 * with the error message; a null callback ignores errors.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.fenrivel.android.avatalk.mvvm.rank.model.FollowRelationResponse

internal fun getFollowRelationErrorHandler(callback: ((ListModel<FollowRelationResponse>) -> Unit)?): (NetworkException)->Unit {
    return {
        callback?.invoke(ListModel(isSuccess = false, showError = it.errorMsg))
    }
}
