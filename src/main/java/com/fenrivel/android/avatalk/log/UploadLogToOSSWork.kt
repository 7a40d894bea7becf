/*
 * A worker that reads the log type LogManager put in its input and passes it to
 * OssUploadLogManager for upload. The type is null if the key is missing. The worker reports
 * success whenever the upload call returns without throwing.
 */
package com.fenrivel.android.avatalk.log

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenrivel.android.avatalk.base.utils.LogUtils

class UploadLogToOSSWork(private val context: Context, private val workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        val type = inputData.getString(LogManager.LOG_TYPE_FLAG)
        LogUtils.d("start UploadLogToOSSWork OssUploadLog type = $type")

        //开始上传日志
        OssUploadLogManager.newInstance().uploadLocalIMLogFile(type)

        LogUtils.d("success UploadLogToOSSWork OssUploadLog")

        return Result.success()
    }

}
