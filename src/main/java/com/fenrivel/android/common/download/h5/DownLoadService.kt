/*
 * Downloads a resource zip identified only by its url and unpacks it into a folder named after the
 * url's MD5 under H5Manager.H5_SAVE_PATH. onHandleIntent reads the url and a re-download flag and
 * passes them to downLoad, which does nothing when the url is null or empty. Otherwise the MD5
 * serves as tag, key, zip file name and extraction folder, so repeated requests for one url reuse
 * the same paths. The DownLoadManager listener posts progress to downLoadProgressEvent. It posts
 * unZipEvent when unzipping yields index.html, and shows the load error toast for download errors,
 * a missing index.html and unzip exceptions.
 */
package com.fenrivel.android.common.download.h5

import android.app.IntentService
import android.content.Intent

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.ZipUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.R
import com.fenrivel.android.common.download.gamecenter.download.DownLoadManager
import com.fenrivel.android.common.download.gamecenter.download.OnDownLoadListener
import com.fenrivel.android.model_library.model.file.ProgressLiveData

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownLoadService(name: String = "DownLoadService") : IntentService(name) {
    val TAG = "DownLoadService"

    companion object {
        const val URL = "url"
        const val RE_DOWNLOAD = "re_download"
    }

    override fun onHandleIntent(intent: Intent?) {
        val url = intent?.getStringExtra(URL)
        // A missing extra and a null intent both default to true, so reDownLoad is true unless the
        // caller explicitly sends false.
        val re_downLoad = intent?.getBooleanExtra(RE_DOWNLOAD, true)
        downLoad(url, re_downLoad ?: true)
    }

    private fun downLoad(url: String?, re_downLoad: Boolean = true) {
        if (!url.isNullOrEmpty()) {
            // Hashing the url gives a stable name: the same url always yields the same tag, key,
            // zip name and folder.
            val md5 = MD5Utils.getMD5(url)
            // The handler only logs, so an exception escaping DownLoadManager shows no toast,
            // unlike the listener's error path.
            GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
                loge("Request failure: $throwable")
            }) {
                // Here the url is always passed through getResourceUrl, even when it already
                // starts with http.
                DownLoadManager
                    .downLoad(
                        tag = md5,
                        key = md5,
                        url = configManager().getResourceUrl(url),
                        filePath = BaseApp.PackagePath + "/file",
                        fileName = "$md5.zip",
                        reDownLoad = re_downLoad,
                        listener = object : OnDownLoadListener {
                            override fun onDownLoadPrepare(key: String) {
                                logd("开始下载", TAG)
                            }

                            override fun onDownLoadError(
                                tag: String,
                                key: String,
                                throwable: Throwable
                            ) {
                                logd("onDownLoadError", TAG)
                                // The error toast is shown only when BaseApp.context is non-null.
                                BaseApp.context?.let {
                                    ToastUtil.showTop(it, ResourcesUtils.getString(R.string.game_center_load_error))
                                }
                            }

                            override fun onDownLoadSuccess(
                                key: String,
                                path: String,
                                size: Long,
                                tag: String,
                                md5: String
                            ) {
                                logd("下载成功--文件地址：$path", TAG)
                                val file = File(path)

                                runCatching {    //加入保护，防止解压时发生IO异常导致App退出
                                    // The extraction folder is formed by appending md5 directly to
                                    // H5_SAVE_PATH. The index.html check below builds its path
                                    // from the same expression, so the two must change together.
                                    ZipUtils.UnZipFolder(path, H5Manager.H5_SAVE_PATH + md5)
                                    logd("文件解压完成", TAG)
                                    val path = "${H5Manager.H5_SAVE_PATH + md5}/index.html"
                                    val exist = File(path).exists()
                                    logd("文件是否存在 = ${exist}", TAG)
                                    // Success means index.html sits at the folder root; observers
                                    // then get unZipEvent with the tag, which is the url's MD5.
                                    if (exist) {
                                        logd("发送打开游戏的Event", TAG)
                                        EventViewModel.getInstance().unZipEvent.postValue(tag)
                                    } else {
                                        BaseApp.context?.let {
                                            ToastUtil.showTop(it, ResourcesUtils.getString(R.string.game_center_load_error))
                                        }
                                    }
                                }.onFailure {
                                    // Unzip exceptions are both printed and reported with the same
                                    // load error toast, when a context exists.
                                    LogUtils.printStackTrace(it)
                                    BaseApp.context?.let {
                                        ToastUtil.showTop(it, ResourcesUtils.getString(R.string.game_center_load_error))
                                    }
                                }
                            }

                            override fun onUpdate(
                                tag: String,
                                key: String,
                                progress: Int,
                                read: Long,
                                count: Long,
                                done: Boolean
                            ) {
                                logd("当前进度 = $progress", TAG)
                                // Each progress value is tagged with the url's MD5, which
                                // observers can use to match it to this download.
                                EventViewModel.getInstance().downLoadProgressEvent.postValue(
                                    ProgressLiveData(
                                        progress,
                                        tag
                                    )
                                )
                            }

                            override fun onDownLoadPause(key: String) {
                            }
                        }
                    )
            }
        }
    }


}
