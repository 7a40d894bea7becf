/*
 * Downloads and installs an H5 game for each intent queued to this service. It reads the game id,
 * zip version, URL and name extras, downloads the zip through DownLoadManager into
 * PackagePath/file, and then unzips it into PackagePath/file/h5games. If the tag folder has an
 * index.html, it saves the H5 version and posts the tag on unZipEvent. Otherwise it shows an error
 * toast. Progress is posted on downLoadProgressEvent as the download runs.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom

import android.app.IntentService
import android.content.Intent
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.ZipUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.DownLoadManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.OnDownLoadListener
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.h5.model.ProgressLiveData
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 下载游戏Service
 */
class DownLoadGameService(name: String = "DownLoadGameService") : IntentService(name) {

    val TAG = "DownLoadGameService"

    companion object {
        const val GAME_ID = "game_id"
        const val ZIP_VERSION = "zip_version"
        const val URL = "url"
        const val NAME = "name"
    }

    /**
     * Any missing extra is read as null and passed through to downLoad.
     */
    override fun onHandleIntent(intent: Intent?) {
        val gameId = intent?.getStringExtra(GAME_ID)
        val zipVersion = intent?.getStringExtra(ZIP_VERSION)
        val url = intent?.getStringExtra(URL)
        val name = intent?.getStringExtra(NAME)
        // Logs any throwable that escapes the launched coroutine instead of letting it crash the
        // process.
        val handler = CoroutineExceptionHandler { _, throwable ->
            loge("Request failure: $throwable")
        }
        // runBlocking with join keeps this worker thread waiting until downLoad returns. Intents
        // therefore are handled one after another.
        runBlocking {
            GlobalScope.launch(handler) {

                downLoad(gameId, zipVersion, url, name)

            }.join()
        }
    }


    suspend fun downLoad(gameid: String?, zip_version: String?, url: String?, name: String?) {
        // A null gameid or zip_version becomes "". A null name gives the file name "null.zip".
        DownLoadManager.downLoad(gameid ?: "", zip_version ?: "", formatDownloadUrl(url), BaseApp.PackagePath + "/file", name + ".zip", false, object : OnDownLoadListener {
            override fun onDownLoadSuccess(key: String, path: String, size: Long, tag: String, md5: String) {
                logd("下载成功--文件地址：$path", TAG)
                val file = File(path)
                val context = this@DownLoadGameService
                val downloadUrl = url
                val zipPath = "${BaseApp.PackagePath}/file/h5games"
                try {
                    ZipUtils.UnZipFolder(path, zipPath)
                    logd("文件解压完成", TAG)

                    // For example, tag "abc" is checked at
                    // PackagePath/file/h5games/abc/index.html.
                    val indexFile = "$zipPath/$tag/index.html"

                    val exists = File(indexFile).exists()
                    logd("文件是否存在 = $exists", TAG)
                    if (exists) {
                        //发送打开游戏事件
                        H5Manager.saveH5Version(tag, md5, downloadUrl)
                        logd("发送打开游戏的Event", TAG)
                        WecoEventViewModel.getInstance().unZipEvent.postValue(tag)
                    } else {
                        WecoModule.context?.let {
                            ToastUtil.showTop(it, ResourcesUtils.getString(R.string.game_center_load_error))
                        }
                    }
                } catch (ex: Throwable) {
                    // Any failure in unzipping or in the steps after it shows the same toast as a
                    // missing index.html.
                    LogUtils.e(context.TAG, ex)
                    WecoModule.context?.let {
                        ToastUtil.showTop(it, ResourcesUtils.getString(R.string.game_center_load_error))
                    }
                }
            }

            override fun onUpdate(tag: String, key: String, progress: Int, read: Long, count: Long, done: Boolean) {
                logd("当前进度 = $progress", TAG)
                // postValue lets the progress be delivered even when this callback runs off the
                // main thread.
                WecoEventViewModel.getInstance().downLoadProgressEvent.postValue(ProgressLiveData(progress, tag))
            }

            override fun onDownLoadPause(key: String) {

            }

            override fun onDownLoadError(tag: String, key: String?, throwable: Throwable) {
                logd("onDownLoadError", TAG)
                // Falls back to "downLoad error" when the throwable has no message.
                ToastUtil.showToast(throwable.message ?: "downLoad error")
            }

            override fun onDownLoadPrepare(key: String) {
                logd("开始下载", TAG)
            }
        })
    }

    fun formatDownloadUrl(url: String?): String {
        return if (url?.startsWith("http", true) == true) {
            url
        } else {
            url?.let { ConfigManager.newInstance().getResourceUrl(it) } ?: ""
        }
    }

}
