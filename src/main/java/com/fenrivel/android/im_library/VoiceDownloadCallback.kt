/*
 * Download callback for voice messages that only logs success, or the error code and message.
 * Progress updates are ignored, and nothing is reported back to any caller.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

class VoiceDownloadCallback internal constructor() : V2TIMDownloadCallback {
    override fun onSuccess() {
        LogUtils.i("imLog", "语音下载成功")
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.i("imLog", "语音下载失败：$code, $error")
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
    }
}
