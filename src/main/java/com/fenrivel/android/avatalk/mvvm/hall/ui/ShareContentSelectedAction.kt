/*
 * Once share content has loaded, launches contact selection for sharing the hall, handing the
 * title, image, description and URL to ChatMainActivity. Only position 1 acts; any other position
 * does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

/** 分享内容加载完成后，启动通讯录选择 */
class ShareContentSelectedAction(
    private val content: ListModel<ShareGetContent>,
    private val fragment: HallFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 1) {
            var url = content?.response?.url
            // share_token is appended only when the URL exists, lacks "share_token" and the token
            // is non-empty; for example "/h?id=3" with token "ab" becomes
            // "/h?id=3&share_token=ab", and "/h" becomes "/h?share_token=ab".
            if (url != null && !url.contains("share_token")) {
                if (content?.response?.share_token?.isNotEmpty() == true) {
                    if (url.contains("?")) url += "&share_token=${content?.response?.share_token}"
                    else url += "?share_token=${content?.response?.share_token}"
                }
            }
            // Fields may be null here; NoOpShareCallback means nothing runs after selection
            // finishes.
            ChatMainActivity.startShareContactSelected(
                    fragment.context,
                    "hall",
                    fragment.hallBaseViewModel.getHallId(),
                    content?.response?.title,
                    content?.response?.image,
                    content?.response?.desc,
                    url,
                    NoOpShareCallback)
        }
    }
}
