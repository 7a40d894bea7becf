/*
 * Base class for analytics setup whose default init only writes a debug log entry.
 */
package com.fenrivel.android.avatalk.base.analytics

import android.app.Activity

import com.fenrivel.android.avatalk.base.utils.LogUtils

abstract class AbstractAnalytics {

    open fun init(context:Activity){
        LogUtils.d("初始化数据分析")
    }
}
