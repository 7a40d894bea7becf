/*
 * Posts a failed ListModel with the exception's error message to the optional week star ranking
 * LiveData, typed as Any? like the one the success handler posts to.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class WeekStarRankingErrorHandler(
    private val listModel: UnPeekLiveData<ListModel<Any?>>?
) : (NetworkException) -> Unit {

    override fun invoke(it: NetworkException) {
        // Nothing is posted when listModel is null.
        listModel?.postValue(
            ListModel(

                showError = it.errorMsg,
                isSuccess = false
            )
        )
    }

}
