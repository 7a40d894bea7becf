/*
 * Fetches share content from the server, turns it into a ShareModel and shows the share dialog.
 * shareGame and shareAudioBook each build a parameter map and pass it to requestShare, which runs
 * the request in a coroutine scope. On success the response goes through
 * covertShareResp2ShareModel and then showCommonShareDialog. On failure only a toast is shown. The
 * object keeps no state of its own, but it writes scopes and the URL back into the model and
 * response it is given.
 */
package com.fenrivel.android.avatalk.mvvm.share.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.IShareManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareService
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.common.base.SimpleRequest
import com.fenrivel.android.common.utils.BitmapUtil
import com.fenrivel.android.model_library.model.share.ShareModel
import com.fenrivel.android.model_library.model.share.ShareType
import kotlinx.coroutines.MainScope

/**
 * @name: WecoShareManager
 * @description: 分享管理
 */
object WecoShareManager : IShareManager {

    /**
     * 打开分享弹窗
     */
    override fun shareGame(
        activity: FragmentActivity,
        type: String,
        action: String,
        effective_time: Int?,
        data: Any?
    ) {
        val params = HashMap<String, Any>()
        // The uid is added only when both the user info and its uid are non-null; otherwise the
        // request is sent without it.
        userInfoManager().getUserInfo()?.uid?.let {
            params["uid"] = it
        }
        
        type?.let {
            params["type"] = it
        }
        action?.let {
            params["action"] = it
        }
        // The map holds non-null values, so a null effective_time or data is left out of the
        // request rather than sent as null.
        effective_time?.let {
            params["effective_time"] = it
        }
        data?.let {
            params["data"] = it
        }

        requestShare(activity, params)
    }

    /**
     *  有声书分享
     *  @param play_id 分享片段id
     */
    fun shareAudioBook(activity: FragmentActivity?, play_id: String?) {
        val params = HashMap<String, Any>()
        userInfoManager().getUserInfo()?.uid?.let {
            params["uid"] = it
        }
        params["type"] = "audiobook"
        params["action"] = "subset"
        // toString on a nullable id turns a null play_id into the text "null" inside the data map.
        params["data"] = mapOf("id" to play_id.toString())

        requestShare(activity, params)
    }

    /**
     * 请求分享
     */
    private fun requestShare(activity: FragmentActivity?, params: HashMap<String, Any>) {
        // With no activity, a new MainScope is used; that scope is not tied to any lifecycle.
        val scope = activity?.lifecycleScope ?: MainScope()
        SimpleRequest.request(coroutineScope = scope, block = {
            val baseUrl = BaseApp.baseUrl
            try {
                // The service is first built with the flag false; if that throws, the error is
                // logged and the build is retried with true before getShareContent is called.
                RetrofitClient.getInStance(
                    false,
                    ShareService::class.java,
                    baseUrl,
                ).service as ShareService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(
                    true,
                    ShareService::class.java,
                    baseUrl,
                ).service as ShareService
            }.getShareContent(params)
        }, success = { result ->
            showCommonShareDialog(activity, covertShareResp2ShareModel(result))
        }, error = {
            val errorMsg = it.errorMsg
            if (errorMsg != null) {
                // Errors that carry no message are dropped without any feedback to the user.
                ToastUtil.showToast(errorMsg)
            }
        })
    }


    /**
     * 显示分享弹窗
     */
    fun showCommonShareDialog(context: FragmentActivity?, shareModel: ShareModel?) {
        // Both the activity and the model are needed; if either is null, nothing is shown.
        if (context == null || shareModel == null) {
            return
        }
        val shareScope = mutableListOf<String>()
        shareModel.shareScope?.let {
            shareScope.addAll(it)
        }
        // "recent" and "world" are always added after the server scopes, and the list is written
        // back to the model. Calling this twice on the same model therefore adds them a second
        // time.
        shareScope.add("recent")
        shareScope.add("world")
        shareModel.shareScope = shareScope

        val type = shareModel.shareType ?: ""
        var imgUrl = shareModel.image
        val desc = shareModel.shareText
        val title = shareModel.shareTitle
        val shareUrl = shareModel.linkUrl
        val shareConfig = ShareConfig(shareScope)
        // Only item 1 is handled here. It opens the contact picker for in-app sharing with the
        // model's fields; any other value does nothing in this callback.
        val sharedDialog = CommonSharedWeb2Dialog(
            false,
            false,
            shareUrl,
            type,
            null,
            title,
            desc,
            imgUrl,
            null,
            null,
            null,
            shareConfig,
        ) { onItemClick ->
            //点击分享类型
            if (onItemClick == 1) {
                // 内部分享
                ChatMainActivity.startShareContactSelected(
                    context,
                    shareModel.shareType ?: "",
                    "",
                    shareModel.shareTitle,
                    shareModel.image,
                    shareModel.shareText,
                    shareModel.linkUrl
                ) {}
            }
        }
        // showNow commits synchronously, so it throws IllegalStateException if the activity state
        // is already saved; in that case the dialog is not shown.
        if (context.supportFragmentManager.isStateSaved) {
            return
        }
        sharedDialog.showNow(context.supportFragmentManager, "CommonSharedDialog")
    }

    /**
     * 转化shareModel
     */
    fun covertShareResp2ShareModel(model: ShareGetContent?): ShareModel? {
        if (model == null) {
            return null
        }
        val shareModel = ShareModel()
        shareModel.shareText = model.desc
        shareModel.shareTitle = model.title
        shareModel.shareScope = model.show_type
        shareModel.image = model.image
        shareModel.shareType = model.type

        if (!model.share_token.isNullOrEmpty()) {
            if (model.url?.contains("share_token") == false) {
                if (model.url?.contains("?") == true) {
                    model.url = model.url + "&share_token=" + model.share_token
                } else {
                    model.url = model.url + "?share_token=" + model.share_token
                }
            }
        }
        shareModel.linkUrl = model.url
        // bitmap is always null here, so base64ToBitmap gets null.
        val bitmap: String? = null
        shareModel.bitmap = BitmapUtil.base64ToBitmap(bitmap)
        // 规则：如果明确指定类型，就按照指定类型传递，没有指定类型，按照以下规则确定类型
        
        // 如果有url，使用link
        // 如果没有url，也没有bitmap，用image
        // 否则按照文字对待
        if (!TextUtils.isEmpty(model.type)) {            
            // A type that is none of the four listed values leaves shareModel.type at whatever
            // ShareModel sets by default.
            if (model.type == "text") {
                shareModel.type = ShareType.TEXT
            } else if (model.type == "img") {
                shareModel.type = ShareType.IMAGE
            } else if (model.type == "link") {
                shareModel.type = ShareType.LINK
            } else if (model.type == "user") {
                shareModel.type = ShareType.CUSTOMER
            }
        } else if (!TextUtils.isEmpty(model.url)) {
            shareModel.type = ShareType.LINK
        } else if (TextUtils.isEmpty(bitmap)) {
            shareModel.type = ShareType.IMAGE
        } else {
            shareModel.type = ShareType.TEXT
        }
        return shareModel
    }
}
