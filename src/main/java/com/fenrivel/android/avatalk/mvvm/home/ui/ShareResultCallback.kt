/*
 * When the share dialog reports result 1, this builds the link to share and opens contact
 * selection with the response's title, image, description and link. A server URL that already
 * contains share_token is used unchanged. Otherwise a non-empty token is appended as a query
 * parameter.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

internal class ShareResultCallback(
    private val model: ListModel<ShareGetContent>,
    private val fragment: NewVHomeFragment,
) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        // Any result other than 1 skips sharing entirely.
        if(result == 1) {
            var shareUrl = model.response?.url
            if (shareUrl != null) {
                if (shareUrl.contains("share_token")) {
                    //默认使用服务器给的链接
                }
                else {
                    //连接增加参数
                    var hasShareToken = false
                    // A null or empty share_token leaves the URL as it is.
                    model.response?.share_token?.let {
                        if (it.isNotEmpty()) {
                            hasShareToken = true
                        }
                    }
                    if (hasShareToken) {
                        // For example, "/p?a=1" with token "t" becomes "/p?a=1&share_token=t", and
                        // "/p" becomes "/p?share_token=t".
                        if (shareUrl.contains("?")) {
                            shareUrl = shareUrl + "&share_token=" + model.response?.share_token
                        }
                        else {
                            shareUrl = shareUrl + "?share_token=" + model.response?.share_token
                        }
                    }
                }
            }
            ChatMainActivity.startShareContactSelected(
                fragment.context, "activity", null, model.response?.title,
                model.response?.image, model.response?.desc, shareUrl
            ) { }
        }
    }
}
