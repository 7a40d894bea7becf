/*
 * Reads the device clipboard and acts on shared content in two ways. checkClipboardText matches
 * the text against a configured whitelist, posts it to the server for checking, and shows a dialog
 * whose confirm button jumps to the returned action. checkShareRoute takes the first URL in the
 * text, reads its share_token parameter and fetches a banner route for it through a Retrofit
 * service. In both paths the clipboard is wiped only while it still holds the text that was read,
 * so each shared item is acted on once. Server replies reach the dialog code through launchOnUI on
 * the main dispatcher.
 */
package com.fenrivel.android.avatalk.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.fragment.app.FragmentActivity
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.base.model.ClipboardModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 外部分享进入处理
 */
class ClipboardHelper {
    companion object {
        // 剪切板内容白名单检测
        fun checkClipboardText(mContext: Activity) {
            // getCopyContent returns "" when nothing is on the clipboard, and isNullOrEmpty below
            // treats that the same as null.
            val copyContent = getCopyContent(mContext)
            ConfigManager.newInstance().getClipboard_whitelist().let {
                if (it.isNullOrEmpty() || copyContent.isNullOrEmpty()) return
                LogUtils.d("ClipboardText: $copyContent || clipboardWhitelist:$it")
                // Only the first whitelist entry found in the text triggers a query, and the
                // return stops later entries from sending duplicates; e.g. whitelist
                // ["a.com","b.com"] with text "x a.com b.com" sends one query.
                it.forEach {s ->
                    if (copyContent.contains(s)) {
                        queryCopyInfo(mContext, copyContent)
                        // The clipboard is cleared right after the asynchronous post starts, not
                        // after the server answers.
                        clearCopyedContent(mContext, copyContent)
                        return
                    }
                }
            }
        }

        /**
         * 从剪切板链接中解析 share_token 并查询跳转信息
         */
        suspend fun checkShareRoute(mContext: Activity): BannerModel? {
            val copyContent = getCopyContent(mContext)
            // An empty clipboard gives "" rather than null and passes this check; the URL matcher
            // then finds nothing and null is returned.
            if (copyContent == null) {
                return null
            }
            val pattern = Patterns.WEB_URL
            val matcher = pattern.matcher(copyContent)
            // Only the first URL match is used, and the clipboard is cleared as soon as a URL is
            // found, even if it has no share_token or the request later fails.
            return if (matcher.find()) {
                clearCopyedContent(mContext, copyContent)
                val url = matcher.group()
                val shareToken =
                    UrlUtils.getParametersByUrl(url, "share_token")
                if (shareToken.isNullOrBlank()) {
                    null
                } else {
                    val getShareRoute = getShareRoute(shareToken)
                    // Any unsuccessful response also yields null, so the caller sees the same
                    // result as for a link without a token.
                    if (getShareRoute.isSucces()) {
                        getShareRoute.data
                    } else null
                }
            } else null
        }

        /**
         * 查询分享跳转信息
         */
        suspend fun getShareRoute(share_token: String? = ""): Response<BannerModel> {
            val map: HashMap<String, Any> = HashMap()
            // A null token sends an empty map, while the default "" sends share_token with an
            // empty value.
            if (share_token != null) {
                map["share_token"] = share_token
            }
            val baseUrl = BaseApp.baseUrl
            var service: ShareService

            // The client built with false is tried first; any Throwable falls back to the one
            // built with true. Errors from the fallback or from the service call itself reach the
            // suspend caller.
            try {
                service = RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
            }
            return service.getShareRoute(map)
        }

        /**
         * 获取剪切板中的文本
         */
        fun getCopyContent(mContext: Context?): String? {
            val clipboardManager = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var copyText: String? = ""
            try {
                val clipData = clipboardManager.primaryClip
                // Only the text of the first clip item is read; a failure while reading is logged
                // and "" is returned.
                if (clipboardManager.hasPrimaryClip() && clipData != null && clipData.itemCount > 0) {
                    copyText = clipData.getItemAt(0)?.text?.toString()
                }
            } catch (e: Throwable) {
                LogUtils.printStackTrace(e)
            }
            return copyText
        }

        /***
         * 清除剪贴板内容
         */
        fun clearCopyedContent(mContext: Activity, content: String) {
            if (content.isEmpty()) {
                return
            }
            val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            if (clipboardManager.hasPrimaryClip() && clipData != null && clipData.itemCount > 0) {
                val copyText = clipData.getItemAt(0)?.text?.toString()
                // Comparing the current text with content keeps text copied in the meantime from
                // being erased; the clip is replaced by an empty plain-text clip.
                if (copyText == content)
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        }

        /**
         * 查询剪切板内容信息
         */
        fun queryCopyInfo(mContext: Activity?, content: String){
            val paramMap = HashMap<String, Any?>()
            paramMap["text"] = content
            // The request uses the module context, so mContext is only needed later for the dialog
            // and may be null here.
            HttpUtils.post(
                WecoModule.context,
                "/clipboard/v1/verifytext",
                JsonUtils.getJsonParams(paramMap),
                object : ResponseListener {
                    override fun onSuccess(url: String?, result: String?, vararg extra: Any) {
                        // Parsing and the dialog run on the main dispatcher; a parse error is
                        // logged and no dialog appears.
                        launchOnUI {
                            try {
                                val response = JsonUtils.fromResultJson<ClipboardModel>(result, ClipboardModel::class.java)
                                response?.data?.apply {
                                    showClipboardTipsDialog(mContext, this)
                                }
                            } catch (e: Throwable) {
                                LogUtils.e("clipboard catch: $e")
                            }
                        }

                    }

                    override fun onFailure(url: String?, errorCode: String?, error: String?, result: String?, vararg extra: Any) {
                        LogUtils.e("clipboard onFailure: $error")
                    }
                }
            )
        }

        /**
         * 剪切板内容跳转弹窗
         */
        fun showClipboardTipsDialog(mContext: Activity?, clipboardModel: ClipboardModel?){
            // The Activity can finish while the request is in flight, so a dead one gets no
            // dialog.
            if(clipboardModel == null || mContext?.isFinishing == true || mContext?.isDestroyed == true)
                return
            // Title, message and action must all be present before anything is shown.
            if(TextUtils.isEmpty(clipboardModel?.title) || TextUtils.isEmpty(clipboardModel?.msg) || clipboardModel?.action == null)
                return
            DialogUtil.showCommonDialog(
                mContext,
                clipboardModel?.title,
                clipboardModel?.msg,
                null,
                {
                    // The cast requires the Activity passed in to be a FragmentActivity.
                    AppJumpHelper.jumpAction(mContext as FragmentActivity, clipboardModel.action)
                }
            )
        }

        /**
         * Each call builds a new CoroutineScope on Dispatchers.Main that no lifecycle owns;
         * uncaught errors go to the handler and are logged, and only the returned Job can cancel
         * the work.
         */
        fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
            //launchOnUI 执行主线程
            return CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, e ->
                loge("Request failure: $e")
            }) {
                block()
            }
        }

        /**
         * 复制内容到剪切板
         * @param content 需要复制的内容
         */
        fun copyContent(content: String) {
            // Uses the application instance, so it needs no Activity, and it replaces whatever the
            // clipboard held.
            val mClipData = ClipData.newPlainText("Label", content)
            val cm =
                WecoModule.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(mClipData)
        }
    }
}
