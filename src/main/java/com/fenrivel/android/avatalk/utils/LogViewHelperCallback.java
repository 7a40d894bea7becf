/*
 * Forwards each statistics callback string to LogViewHelper.addLog, which applies its own toggles
 * before keeping it.
 */
package com.fenrivel.android.avatalk.utils;

import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;

class LogViewHelperCallback implements StatisticsUtil.onStaticsCallback{
    final LogViewHelper logViewHelper;

    LogViewHelperCallback(LogViewHelper logViewHelper) {
        this.logViewHelper = logViewHelper;
    }

    @Override
    public void onCallback(String content) {
        logViewHelper.addLog(content);
    }
}
