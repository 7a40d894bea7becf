/*
 * Polling worker that decides, each time it runs, whether to start a log upload. It cancels all
 * work tagged pollingWorkerTag when the app is not in the foreground or the remote config has
 * uploads turned off. Otherwise it flushes the xlog buffer and hands the configured type to
 * LogManager.
 */
package com.fenrivel.android.logger_library

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.mars.xlog.Log

/**
 * 轮询日志上传work
 */

class PollingLogReportingWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object{
        const val pollingWorkerTag = "PollingLogReportingWork"
    }

    override fun doWork(): Result {
        LogUtils.w(pollingWorkerTag, "上传日志任务work")

        if (! BaseApp.isAppFrontStartUp) {
            // 应用退到后台，取消上传日志work
            LogUtils.w(pollingWorkerTag, "应用退到后台, 取消上传日志任务")
            // Cancelling by tag, then returning failure, stops this run and any other queued runs
            // under the same tag.
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag(pollingWorkerTag)
            return Result.failure()
        }

        val isNeedUploadLog = configManager().needUploadLog()?.enable == true
        if (isNeedUploadLog) {
            LogUtils.w(pollingWorkerTag, "上传日志配置为true,启动上传, type为${configManager().needUploadLog()?.type}")
            // Flushing first writes buffered log entries to disk so the upload includes them. The
            // config is read again below, and a null type skips the upload but still returns
            // success.
            Log.appenderFlush()
            configManager().needUploadLog()?.type?.let { LogManager.INSTANCE.uploadLogFile(it) }
            return Result.success()
        } else {
            LogUtils.w(pollingWorkerTag, "上传日志配置为false, 取消上传日志任务")
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag(pollingWorkerTag)
            return Result.failure()
        }
    }
}
