/*
 * Downloads an H5 game's zip archive when the service receives an intent, and unpacks it under
 * H5Manager.H5_SAVE_PATH. onHandleIntent reads the game id, zip version, url and name extras, then
 * launches downLoad in a GlobalScope coroutine whose handler only logs uncaught failures. downLoad
 * first checks that the zip name and the game id both resolve inside their base directories. It
 * then hands the url, resolved through formatDownloadUrl, to DownLoadManager together with a
 * listener. On success the listener unzips the archive, records the version through H5Manager and
 * posts unZipEvent, and progress values go to downLoadProgressEvent.
 */
package com.fenrivel.android.common.download.h5

import android.app.IntentService
import android.content.Intent

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.ZipUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.R
import com.fenrivel.android.common.download.gamecenter.download.DownLoadManager
import com.fenrivel.android.common.download.gamecenter.download.OnDownLoadListener
import com.fenrivel.android.model_library.model.file.ProgressLiveData

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownLoadGameService(name: String = "DownLoadGameService") : IntentService(name) {
    val TAG = "DownLoadGameService"

    companion object {
        const val GAME_ID = "game_id"
        const val ZIP_VERSION = "zip_version"
        const val URL = "url"
        const val NAME = "name"
    }

    override fun onHandleIntent(intent: Intent?) {
        val gameid = intent?.getStringExtra(GAME_ID)
        val zip_version = intent?.getStringExtra(ZIP_VERSION)
        val url = intent?.getStringExtra(URL)
        val name = intent?.getStringExtra(NAME)
        // The download runs in a coroutine, so onHandleIntent returns as soon as it is launched;
        // an exception that escapes is only logged, and no toast is shown.
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }) {
            downLoad(gameid, zip_version, url, name)
        }
    }

    suspend fun downLoad(
        gameid: String?,
        zip_version: String?,
        url: String?,
        name: String?
    ) {
        val fileDir = BaseApp.PackagePath + "/file"
        // Both the archive name and the game id come straight from intent extras. For example, a
        // name of ../x resolves outside fileDir, so the request is dropped with only a log line.
        if (!isInsideDir(fileDir, "$name.zip") || !isInsideDir(H5Manager.H5_SAVE_PATH, "$gameid")) {
            loge("Invalid download path: $gameid/$name")
            return
        }

        // A null game id falls back to the tag "id" and the key is empty; reDownLoad is false, so
        // reuse of an existing file is left to DownLoadManager.
        DownLoadManager
            .downLoad(
                tag = gameid ?: "id",
                key = "",
                url = formatDownloadUrl(url),
                filePath = fileDir,
                fileName = "$name.zip",
                reDownLoad = false,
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
                        // Shows the throwable's message, or a fixed fallback text when the message
                        // is null.
                        ToastUtil.showToast(throwable.message ?: "downLoad error")
                    }

                    override fun onDownLoadSuccess(
                        key: String,
                        path: String,
                        size: Long,
                        tag: String,
                        md5: String
                    ) {
                        logd("下载成功--文件地址：$path", TAG)
                        val tagFile = File(path)
                        runCatching {    //加入保护，防止解压时发生IO异常导致App退出
                            //先解压到parentPath
                            var indexFilePath = "${H5Manager.H5_SAVE_PATH}/$gameid/" + "/$tag/index.html"
                            // indexFilePath starts as a path built from gameid and the tag. If
                            // unZipGame calls the lambda, the value it passes replaces that
                            // default, and the existence check below uses whichever path is
                            // current.
                            ZipUtil.unZipGame(
                                path, "${H5Manager.H5_SAVE_PATH}/$gameid" + "/", "index.html"
                            ) {
                                logd("文件解压完成: $it", TAG)
                                indexFilePath = it
                            }
                            logd("文件解压完成: $indexFilePath", TAG)
                            val exist = File(indexFilePath).exists()
                            logd("文件是否存在 = ${exist}", TAG)
                            // The version is saved and unZipEvent is posted only when the entry
                            // page really exists, so observers open the game only after unzipping
                            // produced it; otherwise the load error toast is shown.
                            if (exist) {
                                H5Manager.saveH5Version(tag, zip_version, url, indexFilePath)
                                logd("发送打开游戏的Event", TAG)
                                EventViewModel.getInstance().unZipEvent.postValue(tag)
                            } else {
                                ToastUtil.showTop(
                                    BaseApp.context,
                                    ResourcesUtils.getString(R.string.game_center_load_error)
                                )
                            }
                        }.onFailure {
                            // Exceptions from unzipping or saving are only logged here; the user
                            // sees no toast on this path.
                            LogUtils.e(TAG, it)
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
                        // Each progress value carries the tag, so observers can match it to the
                        // game it belongs to.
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

    /**
     * Both paths are canonicalized first, so ".." segments are resolved before comparing. For
     * example, base /a/file with child g.zip gives /a/file/g.zip, which passes, while ../g.zip
     * gives /a/g.zip, which fails. Appending the separator keeps a sibling such as /a/file2 from
     * matching /a/file.
     */
    private fun isInsideDir(baseDir: String, child: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(baseDir, child).canonicalFile
        return target.path == base.path || target.path.startsWith(base.path + File.separator)
    }

    fun formatDownloadUrl(url: String?): String {
        return if (url?.startsWith(prefix = "http", ignoreCase = true) == true) {
            url
        } else {
            url?.let { configManager().getResourceUrl(it) } ?: ""
        }
    }
}
