/*
 * Downloads an H5 zip for a url passed in the intent and announces its progress and result through
 * WecoEventViewModel. The zip name is the MD5 of the url, and the download is handed to
 * DownLoadManager on a GlobalScope coroutine. Its listener posts progress keyed by tag, and on
 * success unzips into H5Manager.H5_SAVE_PATH plus the md5 the manager reports. If index.html is
 * then present, the tag is posted to unZipEvent; any failure shows the same game-center load-error
 * toast at the top of the screen.
 */
package com.fenrivel.android.avatalk.mvvm.h5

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
import com.fenrivel.android.avatalk.mvvm.h5.model.ProgressLiveData
import com.fenrivel.android.avatalk.utils.MD5Utils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 下载服务
 */
class DownLoadService(name: String = "DownLoadService") : IntentService(name) {

    /**
     * Intent extra keys: URL carries the download address and RE_DOWNLOAD a boolean forwarded to
     * DownLoadManager.
     */
    companion object {
        const val URL = "url"

        // 重新下载标识
        const val RE_DOWNLOAD = "re_download"
    }

    // 日志tag
    val TAG = "DownLoadService"

    override fun onHandleIntent(intent: Intent?) {
        val url = intent?.getStringExtra(URL)
        // A null intent and an absent extra both give true, so re-downloading is the default.
        val reDownLoad = intent?.getBooleanExtra(RE_DOWNLOAD, true) ?: true
        downLoad(url, reDownLoad)
    }

    /**
     * 下载url
     */
    private fun downLoad(url: String?, reDownLoad: Boolean = true) {
        // With no url, nothing is launched: no listener callback, no event and no toast.
        if (url.isNullOrEmpty()) {
            return
        }

        // The hash is taken from the raw url, before getResourceUrl rewrites it, so the same url
        // always maps to the same tag, key and file name "<md5>.zip" under PackagePath/file.
        val zipName = MD5Utils.getMD5(url)
        // This handler only logs, so an exception thrown out of the launched block shows no toast
        // and posts no event.
        val exHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            "Request failure: $throwable".loge()
        }
        // launch returns at once, so onHandleIntent can finish before the download does.
        GlobalScope.launch(exHandler) {
            DownLoadManager.downLoad(
                tag = zipName,
                key = zipName,
                url = ConfigManager.newInstance().getResourceUrl(url),
                path = BaseApp.PackagePath + "/file",
                fileName = "$zipName.zip",
                reDownLoad = reDownLoad,
                downLoadListener = object : OnDownLoadListener {
                    override fun onDownLoadPrepare(key: String) {
                        "开始下载".logd(TAG)
                    }

                    override fun onUpdate(
                        tag: String,
                        key: String,
                        progress: Int,
                        read: Long,
                        count: Long,
                        done: Boolean
                    ) {
                        "当前进度 = $progress".logd(TAG)
                        // Progress is posted together with the tag, so observers can tell apart
                        // downloads running for different urls.
                        WecoEventViewModel.getInstance().downLoadProgressEvent.postValue(
                            ProgressLiveData(progress, tag)
                        )
                    }

                    override fun onDownLoadSuccess(
                        key: String,
                        path: String,
                        size: Long,
                        tag: String,
                        md5: String
                    ) {
                        "下载成功--文件地址：$path".logd(TAG)
                        File(path)
                        try {
                            // The unzip folder is named by the md5 argument, not by zipName, so
                            // H5Manager.getH5Url(md5) points at the entry file checked below.
                            val unZipPath = H5Manager.H5_SAVE_PATH + md5
                            ZipUtils.UnZipFolder(path, unZipPath)
                            "文件解压完成".logd(TAG)

                            // index.html is the entry file; its presence is the only test that the
                            // unzip produced a usable page.
                            val filePath = "$unZipPath/index.html"
                            var existFlag = false
                            existFlag = File(filePath).exists()

                            "文件是否存在 = $existFlag".logd(TAG)
                            if (existFlag) {
                                "发送打开游戏的Event".logd(TAG)
                                // Posting the tag lets observers match this completion to the
                                // progress events sent with the same tag.
                                WecoEventViewModel.getInstance().unZipEvent.postValue(tag)
                            } else {
                                WecoModule.context.let {
                                    ToastUtil.showTop(
                                        it,
                                        ResourcesUtils.getString(R.string.game_center_load_error)
                                    )
                                }
                            }
                        } catch (th: Throwable) {
                            // Any exception from unzipping or the check falls through to the same
                            // toast as a missing index.html.
                            LogUtils.printStackTrace(th)
                            WecoModule.context.let {
                                ToastUtil.showTop(
                                    it,
                                    ResourcesUtils.getString(R.string.game_center_load_error)
                                )
                            }
                        }
                    }

                    // No event is posted here, so observers of unZipEvent hear nothing for a
                    // failed download; the user only sees the toast.
                    override fun onDownLoadError(tag: String, key: String?, throwable: Throwable) {
                        "onDownLoadError".logd(TAG)
                        WecoModule.context.let {
                            ToastUtil.showTop(
                                it,
                                ResourcesUtils.getString(R.string.game_center_load_error)
                            )
                        }

                    }

                    // Pauses are ignored: no log, event or toast.
                    override fun onDownLoadPause(key: String) {

                    }
                }
            )
        }

    }
}
