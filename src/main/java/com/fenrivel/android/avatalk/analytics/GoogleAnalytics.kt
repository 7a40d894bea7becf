/*
 * Analytics implementation whose init only writes a log line and sets up nothing else for the
 * activity.
 */
package com.fenrivel.android.avatalk.analytics

import android.app.Activity
import com.fenrivel.android.avatalk.base.analytics.AbstractAnalytics
import com.fenrivel.android.avatalk.base.ext.logi

class GoogleAnalytics: AbstractAnalytics() {
    override fun init(context: Activity) {
        "Google渠道 无需初始化Huawei分析".logi()
    }

}
