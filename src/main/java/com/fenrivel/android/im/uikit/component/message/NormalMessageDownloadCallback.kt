/*
 * A file download callback that records the target path in the message's dataPath when the
 * download succeeds; progress and errors are only logged.
 */
package com.fenrivel.android.im.uikit.component.message

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

/**
 * description: 下载语音文件的回调
 */
internal class NormalMessageDownloadCallback(
    private val msgInfo: MessageInfo,
    private val path: String
) : V2TIMDownloadCallback {

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        val currentSize = progressInfo.currentSize
        val totalSize = progressInfo.totalSize
        // A zero total yields 0 and avoids dividing by zero; for example 50 of 200 gives
        // 100*50/200 = 25.
        var progress = if (totalSize > 0) (100 * currentSize / totalSize).toInt() else 0
        // Caps the value at 100 in case the reported current size is larger than the total.
        progress = if (progress <= 100) progress else 100
        LogUtils.i("MessageInfoUtil getSoundToFile", "progress:$progress")
    }

    override fun onSuccess() {
        // Only a successful download sets dataPath; after an error it keeps its previous value.
        msgInfo.dataPath = path
    }

    override fun onError(code: Int, desc: String) {
        LogUtils.e("MessageInfoUtil getSoundToFile", "$code:$desc")
    }

}
