/*
 * A background worker that, when run, asks for a log upload only while the app is in the
 * foreground and the config enables uploads. If either condition fails, it cancels every job
 * tagged pollingWorkerTag and reports failure, which ends the polling. Otherwise it flushes the
 * log buffer and hands the configured type to LogManager, which schedules the actual upload.
 */
package com.fenrivel.android.avatalk.log

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.mars.xlog.Log

//定时上传日志
class PollingLogReportingWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        /**
         * Cancellation reaches the polling work only if this matches the tag given when that work
         * is enqueued.
         */
        const val pollingWorkerTag = "PollingLogReportingWork"
    }

    override fun doWork(): Result {
        LogUtils.w("PollingLogReportingWork", "上传日志任务work")
        if (!BaseApp.isAppFrontStartUp) {
            LogUtils.w("PollingLogReportingWork", "应用退到后台, 取消上传日志任务")
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag(pollingWorkerTag)
            return Result.failure()
        }

        if (ConfigManager.instance.getNeedUploadLog()?.enable == true) {
            LogUtils.w(
                "PollingLogReportingWork",
                "上传日志配置为true,启动上传, type为" + ConfigManager.instance.getNeedUploadLog()?.type
            )
            // Flushing first writes buffered log lines to file, so the upload scheduled at least
            // 10 seconds later includes them. A null type skips the upload but still returns
            // success.
            Log.appenderFlush()
            ConfigManager.instance.getNeedUploadLog()?.type?.let { LogManager.INSTANCE.uploadLogFile(it) }

            return Result.success()
        } else {
            LogUtils.w("PollingLogReportingWork", "上传日志配置为false, 取消上传日志任务")
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag(pollingWorkerTag)
            return Result.failure()
        }
    }
}
