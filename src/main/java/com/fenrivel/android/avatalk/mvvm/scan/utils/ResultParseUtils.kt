/*
 * Sends scanned text to callbacks that the caller assigns beforehand. Text that
 * UrlUtils.isInnerLink accepts goes to onInnerLinkCallback, and all other text goes to
 * onOtherContentCallback. A callback left null is skipped without error.
 */
package com.fenrivel.android.avatalk.mvvm.scan.utils

import com.fenrivel.android.avatalk.base.utils.UrlUtils

/**
 * 识别结果的解析工具类
 */
class ResultParseUtils {

    //网页跳转回调
    var onInnerLinkCallback: ((String) -> Unit)? = null

    //did
    var onDidLinkCallback: ((String) -> Unit)? = null

    //其他类型的字符串
    var onOtherContentCallback: ((String) -> Unit)? = null

    fun parseResult(resultTxt: String?) {

        // Null input invokes no callback.
        resultTxt?.let { result ->
            when {
                UrlUtils.isInnerLink(result) -> {
                    onInnerLinkCallback?.invoke(result)
                }
                else -> onOtherContentCallback?.invoke(result)
            }
        }

    }

}
