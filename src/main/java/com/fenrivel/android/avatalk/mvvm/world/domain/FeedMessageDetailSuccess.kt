/*
 * Success callback for a feed message detail: it flags the embedded feedinfo as a detail view and
 * copies the top-level userinfo into it, then posts the response as a successful ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail

internal class FeedMessageDetailSuccess(
    private val listModel: UnPeekLiveData<ListModel<FeedMessageDetail>>?
): (FeedMessageDetail?) -> Unit {
    override fun invoke(messageDetail: FeedMessageDetail?) {
        // If the detail or its feedinfo is null, both writes are skipped, but the response is
        // still posted.
        messageDetail?.feedinfo?.isFeedDetail = true
        messageDetail?.feedinfo?.userinfo = messageDetail?.userinfo
        listModel?.postValue(ListModel(showEnd = true, isSuccess = true, response = messageDetail))
    }
}
