/*
 * Uploads local log files to Alibaba Cloud OSS and reports each uploaded path to a backend,
 * deleting the local file once that report succeeds. uploadLocalIMLogFile chooses the log
 * directories from the type, and getLogFiles lists the plain files in each one. uploadFile builds
 * a timestamped remote key under the user- and date-based prefix from formatRemoteOssPath and
 * hands the file to OssManager. Its success callback calls reportFilePath, which posts the type
 * and path through LoggerService on an IO coroutine. A failure at any step is only logged, and the
 * local file is kept.
 */
package com.fenrivel.android.logger_library

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.androidnetworking.http.OssManager
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.logger_library.services.LoggerService
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state, so any instance, including those from newInstance, behaves the same.
 */
class OssUploadLogManager {
    companion object {
        /** 上传OSS日志Tag */
        private const val TAG = "OssUploadLog"

        /** 平台 */
        private const val platformType = "weco"

        /** 远程路径-oss */
        private const val REMOTE_PATH_USER_LOGS = "${platformType}/userLog/"

        /** 基础文件地址 */
        val BASE_PATH = BaseApp.BasePath

        /** 本地IM日志文件地址 */
        val LOCAL_PATH_IM_LOG = "$BASE_PATH/log/tencent/imsdk"

        /** 本地LightAV日志文件地址 */
        val LOCAL_PATH_LAV_LOG = "$BASE_PATH/log/liteav"

        /** 本地Agora日志文件地址 */
        val LOCAL_PATH_AGORA_LOG = "$BASE_PATH/log/agora"

        /** 本地Agora rtc日志文件地址 */
        val LOCAL_PATH_AGORA_RTC_LOG_FILE = "$LOCAL_PATH_AGORA_LOG/agorasdk.log"

        /** 本地Agora rtm日志文件地址 */
        val LOCAL_PATH_AGORA_RTM_LOG_FILE = "$LOCAL_PATH_AGORA_LOG/agorartm.log"

        /** 本地APP日志文件地址 */
        val LOCAL_PATH_APP_LOG = "$BASE_PATH/log/xlog"

        fun newInstance(): OssUploadLogManager {
            return OssUploadLogManager()
        }
    }

    /**
     * 上传IM本地日志
     * [type] 上传的日志类型
     * 1、IM日志
     * 2、声网日志
     * 3、app日志
     */
    fun uploadLocalIMLogFile(type: String?) {
        // A null or empty type returns here. Any other string reaches the LightAV block below,
        // even one that matches no constant.
        if (type.isNullOrEmpty()) {
            return
        }
        // tim日志上传
        if (type == LogManager.TIM_LOG || type == LogManager.ALL_LOG) {
            LogUtils.d(TAG, "上传TIM日志")
            getLogFiles(LOCAL_PATH_IM_LOG)?.apply {
                if (size > 0) {
                    for (file in this) {
                        // The caller's type is passed on, not this section's constant, so with
                        // ALL_LOG every file is reported with the type ALL.
                        uploadFile(type, file)
                    }
                }
            }
        }

        // LightAV
        getLogFiles(LOCAL_PATH_LAV_LOG)?.apply {
            // This block has no type check, so LightAV logs are uploaded for every non-empty type.
            // A missing directory gives an empty list, and nothing happens.
            if (size > 0) {
                for (file in this) {
                    uploadFile(type, file)
                }
            }
        }


        // 声网日志上传
        if (type == LogManager.AGORA_LOG || type == LogManager.ALL_LOG) {
            LogUtils.d(TAG, "上传声网日志")
            getLogFiles(LOCAL_PATH_AGORA_LOG)?.apply {
                if (size > 0) {
                    for (file in this) {
                        uploadFile(type, file)
                    }
                }
            }
        }

        // app日志上传
        if (type == LogManager.APP_LOG || type == LogManager.ALL_LOG) {
            LogUtils.d(TAG, "上传APP日志")
            getLogFiles(LOCAL_PATH_APP_LOG)?.apply {
                if (size > 0) {
                    // 过滤掉.mmap3结尾文件
                    for (file in this) {
                        if (file.name.endsWith(".mmap3")) {
                            continue
                        }
                        uploadFile(type, file)
                    }
                }
            }
        }
    }

    /**
     * 获取当前路径所有文件
     */
    private fun getLogFiles(dirPath: String): List<File>? {
        // Returns null only for an empty path. A missing path, a path that is not a directory, or
        // a null listFiles result each give an empty list. Subdirectories are skipped, so the scan
        // goes one level deep.
        val fileList = ArrayList<File>()
        if (TextUtils.isEmpty(dirPath)) return null

        val dirFile: File = File(dirPath)
        if (dirFile.exists() && dirFile.isDirectory) {
            val files = dirFile.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    if (file == null) continue
                    if (file.exists() && file.isFile) {
                        fileList.add(file)
                    }
                }
            }
        }
        return fileList
    }

    fun uploadFile(type: String, file: File) {
        val nameBuilder = StringBuilder()
        // The receiver chain runs before the argument, so lastIndexOf sees the already-prefixed
        // name. The timestamp goes just before the last dot: agorasdk.log at millis 1234 becomes
        // android_agorasdk1234.log.
        nameBuilder.append("android_").append(file.name).insert(
            nameBuilder.lastIndexOf("."), System.currentTimeMillis()
        )
        val localFileName = nameBuilder.toString()
        // Full object key is the dated user prefix plus the timestamped name. The same key is
        // later sent to the backend as the file path.
        val file_all_name = formatRemoteOssPath() + localFileName
        LogUtils.d("OssUploadLog-->file_all_name:$file_all_name, localFileName:${file.name}")

        OssManager.getInstance().uploadAliyun(file_all_name,
            file,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    LogUtils.d("OssUploadLog-PutObject", "UploadSuccess")
                    LogUtils.d("OssUploadLog-ETag", result.eTag)
                    LogUtils.d("OssUploadLog-RequestId", result.requestId)

                    LogUtils.d("OssUploadLog-->UploadSuccess：logFileUrl=$file_all_name")
                    // Only a successful OSS upload triggers the backend report, and only a
                    // successful report deletes the local file.
                    reportFilePath(type, file_all_name, file)
                }

                // Failure is logged only. The file is neither reported nor deleted, so it stays on
                // disk.
                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    // 请求异常
                    clientExcepion?.printStackTrace()
                    LogUtils.d("OssUploadLog-clientExcepion:${clientExcepion?.message}")
                    // 服务异常
                    serviceException?.printStackTrace()
                    LogUtils.d("OssUploadLog-serviceException:${serviceException?.message}")
                    // 请求信息
                    LogUtils.d("OssUploadLog-request:${request.bucketName}")
                    LogUtils.d("OssUploadLog-request:${request.uploadFilePath}")
                }
            })
    }

    /**
     * 拼接oss远程日志目录
     */
    private fun formatRemoteOssPath(): String {
        // 获取uid
        val uid: String? = userInfoManager().getUid()
        // 日期格式化
        val dateYMM = TimeUtils.currentDateToStr(TimeUtils.DATE_FORMAT_YYMM, Locale.US)
        val dateMMDD = TimeUtils.currentDateToStr(TimeUtils.DATE_FORMAT_MMDD, Locale.US)
        // Gives REMOTE_PATH_USER_LOGS, then the month-level date, then the uid, then the day-level
        // date, each ending in a slash. A null uid appears as the literal text null in that
        // segment.
        return "${REMOTE_PATH_USER_LOGS}$dateYMM/$uid/$dateMMDD/"
    }

    /**
     * 日志文件上传成功后上报接口信息
     */
    private fun reportFilePath(type: String?, fileUrl: String?, file: File) {
        LogUtils.d(TAG, "-request:upload Log start")
        val params = LinkedHashMap<String, Any>()
        // A null type or URL just leaves that key out. The path is sent as a one-element list.
        type?.let { params["type"] = it }
        fileUrl?.let {
            val path = ArrayList<String>()
            path.add(it)
            params["path"] = path
        }

        // A new scope is made for each call and is tied to no lifecycle, so the request keeps
        // running after the caller returns. The handler logs anything that escapes runCatching.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            loge("Request failure: $throwable")
        }) {
            val runCatching = runCatching {
                fun getService() = RetrofitClient.getInStance(
                    false, LoggerService::class.java, BaseApp.baseUrl
                ).service

                // If building the client with false throws, it tries once more with true. A throw
                // from that second try is caught by the outer runCatching.
                val logService: LoggerService = try {
                    getService() as LoggerService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true, LoggerService::class.java, BaseApp.baseUrl
                    ).service as LoggerService
                }
                return@runCatching logService.uploadLogger(params)
            }
            // isSucces decides whether the backend accepted the report. Only then is the local
            // file deleted, so rejected or failed reports leave it in place.
            runCatching.onSuccess { t ->
                if (t.isSucces()) {
                    LogUtils.d(TAG, "-request:upload log success ,delete file")
                    FileUtil.deleteFile(file)
                } else {
                    LogUtils.d(TAG, "-request:upload log failure")
                }
            }.onFailure {
                LogUtils.d(TAG, "-request:upload log failure")
            }
        }
    }

}
