/*
 * Turns a log-type request into a delayed one-time background job that carries the type to
 * UploadLogToOSSWork. Callers use the lazily created INSTANCE and uploadLogFile. Each known type
 * goes through its own private method to the same scheduling step, and the steps differ only in
 * the string they pass on.
 */
package com.fenrivel.android.avatalk.log

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.concurrent.TimeUnit

class LogManager private constructor() {
    val TAG = "LogManager"

    companion object {
        /**
         * The instance is created on first access under a lock, so concurrent first callers get
         * the same object.
         */
        val INSTANCE: LogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LogManager()
        }

        //WorkManager输入数据中type的key
        const val LOG_TYPE_FLAG = "LOG_TYPE_FLAG"

        const val ALL_LOG = "ALL"         //上传所有日志
        const val TIM_LOG = "TIM"         //上传TIM日志
        const val SUD_LOG = "SUD"         //上传SUD日志
        const val AGORA_LOG = "AGORA"
        const val APP_LOG = "APP"         //上传应用日志
    }

    /**
     * A type that matches none of the five constants hits no branch and schedules nothing;
     * matching is exact and case-sensitive, so "all" does nothing.
     */
    fun uploadLogFile(type: String) {
        when (type) {
            ALL_LOG -> uploadAllLogFile()
            APP_LOG -> uploadAppLogFile()
            TIM_LOG -> uploadTimLogFile()
            AGORA_LOG -> uploadAgoraLogFile()
            SUD_LOG -> uploadSudLogFile()
        }
    }

    // 上传所有日志
    private fun uploadAllLogFile() {
        uploadLogByWorkManager(ALL_LOG)
    }

    // 上传应用日志
    private fun uploadAppLogFile() {
        uploadLogByWorkManager(APP_LOG)
    }

    // 上传TIM日志
    private fun uploadTimLogFile() {
        uploadLogByWorkManager(TIM_LOG)
    }

    // 上传agora日志
    private fun uploadAgoraLogFile() {
        uploadLogByWorkManager(AGORA_LOG)
    }

    // 上传SUD日志
    private fun uploadSudLogFile() {
        uploadLogByWorkManager(SUD_LOG)
    }

    /**
     * Each call enqueues a separate request, so two calls mean two uploads. The worker reads the
     * type back under LOG_TYPE_FLAG and runs no sooner than 10 seconds later. Every request shares
     * the UploadLogToOSSWork tag, so all pending uploads can be cancelled together.
     */
    private fun uploadLogByWorkManager(logType: String) {
        LogUtils.d("set UploadLogToOSSWork OssUploadLog")

        //将type作为参数传递给WorkManager
        val inputData = Data.Builder()
            .putString(LOG_TYPE_FLAG, logType)
            .build()

        //设置日志上传任务参数
        val workRequest = OneTimeWorkRequest.Builder(UploadLogToOSSWork::class.java)
            .setInputData(inputData)
            .setInitialDelay(10, TimeUnit.SECONDS) //延迟10s后上传
            // 设置TAG，根据TAG容易去取消任务
            .addTag("UploadLogToOSSWork")
            .build()
        //执行日志上传任务
        WorkManager.getInstance(WecoModule.context).enqueue(workRequest)
    }
}
