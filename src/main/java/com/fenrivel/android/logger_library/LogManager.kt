/*
 * Singleton that turns a log type string into a delayed background upload job. uploadLogFile
 * matches the type against the companion constants, and each private helper passes its own
 * constant to uploadLogByWorkManager. That method packs the type into WorkManager input data under
 * LOG_TYPE_FLAG and enqueues a one-time UploadLogToOSSWork request that starts after ten seconds.
 * Unknown types are ignored.
 */
package com.fenrivel.android.logger_library

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.concurrent.TimeUnit

class LogManager private constructor() {

    val TAG = "LogManager"

    companion object {
        // 用于标识work携带参数的KEY
        const val LOG_TYPE_FLAG = "LOG_TYPE_FLAG"

        // 上传全部日志
        const val ALL_LOG = "ALL"

        // 依赖的三方包日志
        const val TIM_LOG  = "TIM"
        const val AGORA_LOG  = "AGORA"
        const val SUD_LOG  = "SUD"

        // app内部日志
        const val APP_LOG = "APP"

        /**
         * Created once on first access; the synchronized lazy stops two threads that arrive at the
         * same moment from each building an instance.
         */
        val INSTANCE: LogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LogManager()
        }
    }

    /**
     * 开启日志上传任务
     */
    fun uploadLogFile(type: String) {
        // Any string that matches none of the five constants falls into the empty else branch, so
        // no work is enqueued.
        when (type) {
            LogManager.ALL_LOG -> uploadAllLogFile()
            LogManager.APP_LOG -> uploadAppLogFile()
            LogManager.TIM_LOG -> uploadTimLogFile()
            LogManager.AGORA_LOG -> uploadAgoraLogFile()
            LogManager.SUD_LOG -> uploadSudLogFile()
            else -> {}
        }
    }

    /**
     * 上传全部LOG日志
     */
    private fun uploadAllLogFile() {
        uploadLogByWorkManager(ALL_LOG)
    }

    private fun uploadAppLogFile() {
        uploadLogByWorkManager(APP_LOG)
    }

    private fun uploadTimLogFile() {
        uploadLogByWorkManager(TIM_LOG)
    }

    private fun uploadAgoraLogFile() {
        uploadLogByWorkManager(AGORA_LOG)
    }

    private fun uploadSudLogFile() {
        uploadLogByWorkManager(SUD_LOG)
    }

    /**
     * 通过workManager上传日志
     */
    private fun uploadLogByWorkManager(logType: String) {

        LogUtils.d("set UploadLogToOSSWork OssUploadLog")

        val data: Data = Data.Builder().putString(LOG_TYPE_FLAG, logType).build()

        // Every call enqueues a new, separate request. The shared tag lets WorkManager look up or
        // cancel all of them together.
        val uploadLogWorker: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadLogToOSSWork::class.java)
            .setInputData(data)
            .setInitialDelay(10, TimeUnit.SECONDS)
            .addTag("UploadLogToOSSWork")
            .build()

        WorkManager.getInstance(BaseApp.context).enqueue(uploadLogWorker)
    }

}
