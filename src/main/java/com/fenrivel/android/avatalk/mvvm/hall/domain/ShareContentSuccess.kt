/*
 * Sets the fetched ShareGetContent as a successful ListModel on the LiveData through setValue, so,
 * as with ShareContentError, callers must invoke it on the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

class ShareContentSuccess(
    private val listModel: UnPeekLiveData<ListModel<ShareGetContent>>
) : Function1<ShareGetContent, Unit> {

    override fun invoke(content: ShareGetContent) {
        listModel.setValue(ListModel(isSuccess = true, response = content))
    }
}
