/*
 * Parcelable record of one game load: its id, start and end time strings, per-stage durations and
 * a result code, with every field nullable.
 */
package com.fenrivel.android.model_library.model.trace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameTrace(
        var id: String? = null,// 游戏id
        var startTime: String? = null,// 开始加载时间
        var enTime: String? = null,// 加载结束时间
        var downloadTime: Long? = 0,// 下载资源到本地用时
        var webLoadTime: Long? = 0,// 加载到webview用时
        var gameLoadTime: Long? = 0,// 加载游戏代码用时
        var loadResult://加载结果
            Int? = 0
) : Parcelable {
    /**
     * Codes for loadResult: 200 and 100 end the load, 301 to 303 mark which stage failed; the
     * default 0 matches none of them.
     */
    companion object {
        const val SUCCESS = 200// 成功
        const val CANCEL = 100// 取消
        const val DOWNLOAD_FAILURE = 301// 游戏文件下载失败
        const val WEBLOAD_FAILURE = 302// webview 加载失败
        const val GAMELOAD_FAILURE = 303// 游戏代码失败
    }
}
