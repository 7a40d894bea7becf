/*
 * Reads, matches and clears the first item on the system clipboard, and writes plain text to it.
 * checkClipboardText reads the text through getCopyContent and checks it against a whitelist from
 * configManager. On the first matching word it passes the text to queryCopyInfo and then to
 * clearCopyedContent, which empties the clipboard only if it still holds that same text. The other
 * methods stand alone: a tips dialog built from a ClipboardModel, a main-thread coroutine launcher
 * that logs failures, and a copy routine that uses the application context.
 */
package com.fenrivel.android.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.ClipboardModel
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClipboardHelper {
    companion object {
        fun checkClipboardText(mContext: Activity) {
            val clipboardStr = getCopyContent(mContext)
            val clipboardWhitelist = configManager().getClipboardWhitelist()
            // Stops early on an empty whitelist or clipboard; getCopyContent yields null when the
            // first item has no text.
            if (clipboardWhitelist.isNullOrEmpty() || clipboardStr.isNullOrEmpty()) {
                return
            }
            LogUtils.d("ClipboardText: $clipboardStr || clipboardWhitelist:$clipboardWhitelist")
            // Substring match: with whitelist ["abc"] and clipboard "xabcx", the query and clear
            // run once, and break keeps later words from repeating them.
            for (word in clipboardWhitelist) {
                if (clipboardStr.contains(word)) {
                    queryCopyInfo(mContext, clipboardStr)
                    clearCopyedContent(mContext, clipboardStr)
                    break
                }
            }
        }

        fun getCopyContent(mContext: Context?): String? {
            // An empty clipboard returns "", while a first item without text returns null.
            var text: String? = ""
            val clipboard = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            try {
                val clipData = clipboard.primaryClip
                if (clipboard.hasPrimaryClip() && clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    text = item?.text?.toString()
                }
            } catch (ex: Throwable) {
                // Read failures are only logged, and the caller gets the default text.
                LogUtils.printStackTrace(ex)
            }
            return text
        }

        fun clearCopyedContent(mContext: Activity, content: String) {
            if (content.isEmpty()) {
                return
            }
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (clipboard.hasPrimaryClip() && clipData != null && clipData.itemCount > 0) {
                val item = clipData.getItemAt(0)
                val text = item?.text?.toString()
                // Clears only when the clip is unchanged, so text copied after the read is kept.
                if (text.equals(content)) {
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("","")
                    )
                }
            }
        }

        fun showClipboardTipsDialog(mContext: Activity?, clipboardModel: ClipboardModel?) {
            // A null context passes this check and goes on to the dialog.
            if ((mContext != null && mContext.isFinishing) || (mContext != null && mContext.isDestroyed)) {
                return
            }
            val title = clipboardModel?.title
            val content = clipboardModel?.msg
            val confirm = clipboardModel?.action
            // All three fields are required, though only title and msg are shown.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || confirm == null ) {
                return
            }
            DialogUtil.showCommonDialog(mContext, title, content, null) {

            }

        }


        fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
            // Each call builds a new main-dispatcher scope, so the returned Job is the only handle
            // to cancel it; uncaught exceptions are logged, not rethrown.
            return CoroutineScope(Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, throwable ->
                    "Request failure: $throwable".loge()
                }
            ) {
                block()
            }
        }

        fun copyContent(content: String) {
            val clipData = ClipData.newPlainText("Label", content)
            val clipboardManager =
                BaseApp.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)
        }

        // Intentionally does nothing
        fun queryCopyInfo(mContext: Activity?, content: String) {

        }

    }
}
