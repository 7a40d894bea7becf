/*
 * Reports a failed comment deletion to an optional LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData.WorldCommentInfo

internal class WorldRepositoryDeleteCommentError constructor(

    private val listModel: UnPeekLiveData<ListModel<WorldCommentInfo>>?
) : Function1<NetworkException, Unit> {
    /**
     * Because listModel is nullable, passing null means the error is dropped and nothing is
     * posted.
     */
    override fun invoke(it: NetworkException) {
        // Marks the request as failed, and carries the
        // exception's message.
        listModel ?.postValue(
            ListModel(
                isSuccess = false,
                showError = it.errorMsg
            )
        )
    }
}
