/*
 * Uploads local files to an Alibaba Cloud OSS bucket through a single shared manager. Each public
 * upload call builds the client lazily on a background IO coroutine, caches it in the oss field,
 * and then hands a put-object request to the SDK. The caller supplies the completion callback that
 * receives the SDK's result. Client credentials come from an STS token endpoint under the app's
 * base URL. Failures while building the client or queuing the request are logged and not rethrown.
 */
package com.androidnetworking.http

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OssManager {
    companion object {
        const val ACTION_SEND_REBOOT = "ACTION_SEND_REBOOT"

        @Volatile
        private var sInstance: OssManager? = null

        /**
         * Double-checked locking: the volatile field plus the second null check inside the lock
         * ensure only one instance is created even when threads race here.
         */
        fun getInstance(): OssManager {
            if (sInstance == null) {
                synchronized(OssManager::class.java) {
                    if (sInstance == null) {
                        sInstance = OssManager()
                    }
                }
            }
            return sInstance!!
        }
    }

    val TAG = OssManager::class.java.simpleName
    var oss: OSSClient? = null

    /**
     * Returns the cached client when one exists; otherwise it builds a new one but does not store
     * it, leaving caching to the success branch in uploadRequest.
     */
    private fun initAliyun(): OSSClient {
        if (oss != null) {
            LogUtils.d(TAG, "oss 已存在")
            return oss!!
        } else {
            // Plain string concatenation, so baseUrl must end with a slash for the path to join
            // correctly.
            val stsServer = BaseApp.baseUrl + "api/v1/aliyun/stsToken"
            if (OSSLog.isEnableLog()) {
                LogUtils.i(TAG, "oos 配置地址：$stsServer")
            }

            val credentialProvider: OSSCredentialProvider = OSSAuthCredentialsProvider(stsServer)
            val endpoint = CommConfig.OSS_ENDPOINT
            val conf = ClientConfiguration().apply {
                connectionTimeout = 60 * 1000 // 设置全局网络连接超时时间
                socketTimeout = 60 * 1000 // 设置全局socket超时时间
                maxConcurrentRequest = 5 // 设置最大并发请求数
                maxErrorRetry = 3 // 设置失败请求重试次数
            }
            LogUtils.i(TAG, "oss 初始化: endpoint:$endpoint")
            return OSSClient(BaseApp.context, endpoint, credentialProvider, conf)
        }
    }

    /**
     * 获取 oss 客户端后在 IO 线程上传文件
     */
    private fun uploadRequest(
        block: suspend () -> OSSClient,
        fileAllName: String,
        file: File,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null,
    ) {
        // Each call creates a fresh scope, so uploads are not tied to any caller lifecycle;
        // anything escaping the runCatching blocks reaches UploadExceptionHandler and is only
        // logged.
        CoroutineScope(Dispatchers.IO).launch(UploadExceptionHandler(CoroutineExceptionHandler, this)) {
            runCatching { block() }
                .onSuccess { client ->
                    oss = client
                    "oss已初始化, 开始上传".logd(TAG)

                    runCatching {
                        // The object key is fileAllName inside the configured bucket, and the file
                        // is read from its absolute path.
                        val oosRequest = PutObjectRequest(CommConfig.OSS_BUCKET, fileAllName, file.absolutePath)
                        oosRequest.progressCallback = progressCallback ?: OSSProgressCallback { request, currentSize, totalSize ->
                            "oss upload currentSize: $currentSize totalSize: $totalSize".logd(TAG)
                        }
                        // Returns once the upload is queued; success or failure arrives later on
                        // callback, so the onFailure below only covers errors raised while
                        // building or queuing the request.
                        client.asyncPutObject(oosRequest, callback)
                    }.onFailure {
                        it.message?.let { msg ->
                            msg.loge(TAG)
                        }
                        "oss upload failure: $it".loge()
                    }
                }
                .onFailure {
                    "oss init failure: $it".loge(TAG)
                }
        }
    }

    /**
     * 上传文件到阿里云
     */
    fun uploadAliyun(
        fileAllName: String, file: File,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
    ) {
        uploadRequest({ initAliyun() }, fileAllName, file, callback, null)
    }

    /**
     * 上传文件到阿里云，带上传进度回调
     */
    fun uploadAliyun(
        fileAllName: String, file: File,
        progressCallback: OSSProgressCallback<PutObjectRequest>?,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
    ) {
        uploadRequest({ initAliyun() }, fileAllName, file, callback, progressCallback)
    }


}
