/*
 * Runs as a WorkManager job that reads the LOG_TYPE_FLAG string (null if absent) from its input
 * and hands it to the upload manager.
 */
package com.fenrivel.android.logger_library

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenrivel.android.avatalk.base.utils.LogUtils

class UploadLogToOSSWork(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters){

    override fun doWork(): Result {
        val type = inputData.getString("LOG_TYPE_FLAG")
        LogUtils.d("start UploadLogToOSSWork OssUploadLog type = $type")
        OssUploadLogManager.newInstance().uploadLocalIMLogFile(type)
        LogUtils.d("success UploadLogToOSSWork OssUploadLog")
        // Success is returned whenever the upload call returns without throwing; no retry or
        // failure result exists.
        return Result.success()
    }
}
