package com.fenrivel.android.common.download.h5

import android.content.Context
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logw
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.MD5Utils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.ZipUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.download.gamecenter.download.DownLoadManager
import com.fenrivel.android.common.download.gamecenter.download.DownloadResultState
import com.fenrivel.android.common.download.gamecenter.download.FileTool
import com.fenrivel.android.common.download.gamecenter.download.OnDownLoadListener
import com.fenrivel.android.model_library.model.file.ProgressLiveData
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object H5Manager {
    val TAG: String = "H5Manager"
    var H5_SAVE_PATH: String = BaseApp.BasePath + "/Download/.h5games/"


    fun getH5Url(fileName: String?): String {
        if (fileName.isNullOrEmpty()) return ""
        val path = SPUtils.getInstance().getString(getH5PageIndexFilePathKey(fileName))
        return if (path.isNullOrEmpty()) "file:///" + H5_SAVE_PATH + fileName + "/index.html"
        else "file:///" + path
    }


    /**
     * The tag goes into the URL fragment, so tag "level" turns ".../index.html" into
     * ".../index.html#/level".
     */
    fun getGrowSystemH5Url(url: String, tag: String): String {
        return getH5Url(url) + "#/" + tag
    }

    fun getRechargeH5Url(url: String, tag: String): String {
        return getH5Url(url) + "#/" + tag
    }

    /**
     * 查看游戏页面是否存在
     */
    fun h5PageExist(fileName: String?, url: String?, version: String?): Boolean {
        "判断H5页面在本地是否已存在，检查文件...fileName:$fileName  url:$url  version:$version".logw(TAG)
        // Null or empty fileName or url returns false without touching the disk.
        var pageExist = false
        if (fileName.isNullOrEmpty()) {
            return pageExist
        }

        if (url.isNullOrEmpty()) {
            return pageExist
        }

        val indexFilePathTemp = SPUtils.getInstance().getString(getH5PageIndexFilePathKey(fileName))
        val indexFilePath = if (indexFilePathTemp.isNullOrEmpty()) H5_SAVE_PATH + fileName + "/index.html" else indexFilePathTemp
        val file = File(indexFilePath)
        val fileUrl = SPUtils.getInstance().getString(getH5PageUrlKey(fileName))
        val fileVersion = SPUtils.getInstance().getString(getH5PageVersionKey(fileName))
        //先判断文件是否存在
        if (file.exists()) {
            //版本更新，url发生改变，存在版本管理
            if (url.contains(fileUrl)) {
                if (!fileVersion.isNullOrEmpty()) {
                    // With a stored version, a request without a version passes, and so does one
                    // with an equal version. For example, stored "3" with request "3" or null
                    // gives true, but request "4" gives false.
                    if (version.isNullOrEmpty() || (!version.isNullOrEmpty() && version == fileVersion)) {
                        pageExist = true
                    }
                } else {
                    // When no version was stored, the url match alone is enough.
                    pageExist = true
                }
            }
        }
        "校验本地缓存...indexFilePath:$indexFilePath  fileUrl:$fileUrl  fileVersion:$fileVersion 校验结果：${if (pageExist) "已存在" else "不存在"}".logw(TAG)
        // This is a side effect of the check: on any mismatch the index file's parent folder is
        // posted to cleanWebviewCacheEvent and emptied through FileTool.deleteAllChildFile. A
        // later download then unpacks into a fresh folder.
        val folder = File(file.parent)
        if (!pageExist && folder.exists()) {
            EventViewModel.getInstance().cleanWebviewCacheEvent.postValue(folder.path)
            val result = FileTool.deleteAllChildFile(folder)
            "删除旧文件夹 ${!folder.exists()} $result".logw(TAG)
        }

        return pageExist
    }

    /**
     * Each key is a fixed prefix joined to fileName with no separator. These keys must match the
     * ones h5PageExist and getH5Url read.
     */
    fun getH5PageVersionKey(fileName: String): String {
        return "h5_game_version${fileName}"
    }

    fun getH5PageUrlKey(fileName: String): String {
        return "h5_game_url${fileName}"
    }

    fun getH5PageIndexFilePathKey(fileName: String): String {
        return "h5_game_index_path${fileName}"
    }

    /**
     * 保存H5页面版本
     */
    fun saveH5Version(fileName: String, version: String? = "", url: String? = "", indexFilePath: String?) {
        "saveH5 缓存url $url version = $version indexFilePath = $indexFilePath".logw(TAG)
        SPUtils.getInstance().put(getH5PageUrlKey(fileName), url ?: "")
        SPUtils.getInstance().put(getH5PageVersionKey(fileName), version ?: "")

        // Url and version are always overwritten, and a null becomes "". The index path is written
        // only when non-empty, so an earlier stored path survives an empty argument.
        if (!indexFilePath.isNullOrEmpty() && indexFilePath.isNotEmpty()) {
            SPUtils.getInstance().put(getH5PageIndexFilePathKey(fileName), indexFilePath)
        }
    }


    /**
     * 下载H5页面
     */
    fun downLoadH5Page(
        context: Context?,
        fileName: String?,
        version: String?,
        url: String?,
        md5: String?,
        zipName: String? = "Avatalk",
        download: (progress: Int, state: DownloadResultState.State) -> Unit
    ) {
        // A missing fileName or url returns silently, and the download callback is never invoked.
        if (fileName.isNullOrEmpty() || url.isNullOrEmpty()) return
        // Exceptions that escape downLoad end here and are only logged. The callback gets no Fail
        // state from this path.
        val ceh = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                "downLoad failure: $exception".loge()
            }
        }
        // GlobalScope ties the download to no lifecycle, so it keeps running after the caller goes
        // away.
        GlobalScope.launch(ceh) {
            downLoad(fileName, version, md5, url, zipName, download)
        }
    }

    /**
     * 下载H5页面
     */
    fun downLoadH5Page(
        context: Context?,
        version: String?,
        url: String?,
        md5: String?,
        fileName: String?,
        download: (progress: Int, state: DownloadResultState.State) -> Unit
    ) {

        // Arguments arrive in a different order here. fileName serves as both the folder name and
        // zipName, so the archive is saved as "<fileName>.zip".
        downLoadH5Page(context, fileName, version, url, md5, fileName, download)
    }

    /**
     * 下载并解压H5页面压缩包
     */
    suspend fun downLoad(
        gameid: String?,
        zip_version: String?,
        zip_md5: String?,
        url: String?,
        name: String?,
        download: (progress: Int, state: DownloadResultState.State) -> Unit
    ) {
        // An empty url reports Fail at progress 100 instead of starting a request.
        if (url.isNullOrEmpty()){
            "onDownLoadError: url is empty".logw(TAG)
            download.invoke(100, DownloadResultState.State.Fail)
            return
        }

        // A null gameid becomes "id". The zip is written to PackagePath/file as "$name.zip", so a
        // null name gives "null.zip".
        DownLoadManager.downLoad(
            gameid ?: "id",
            zip_md5 ?: "",
            formatDownloadUrl(url),
            BaseApp.PackagePath + "/file",
            "$name.zip",
            false,
            object : OnDownLoadListener {
                override fun onDownLoadPrepare(key: String) {
                    "开始下载".logw(TAG)
                    download.invoke(0, DownloadResultState.State.Prepare)
                }

                override fun onDownLoadError(tag: String, key: String, throwable: Throwable) {
                    "onDownLoadError".logw(TAG)
                    val msg = throwable.message
                    ToastUtil.showToast(msg ?: "downLoad error")
                    download.invoke(100, DownloadResultState.State.Fail)
                }

                override fun onDownLoadSuccess(
                    key: String,
                    path: String,
                    size: Long,
                    tag: String,
                    md5: String
                ) {
                    "下载成功--文件地址：$path".logw(TAG)
                    // Unziping is reported before the MD5 check, so a Fail can still follow it.
                    download.invoke(100, DownloadResultState.State.Unziping)
                    val fileMD5 = MD5Utils.getFileMD5(File(path))
                    "download-md5: $fileMD5,  zip_md5: $md5".logw(TAG)
                    // This md5 is the listener parameter, which shadows zip_md5. An empty value
                    // skips verification entirely.
                    if (md5.isNotEmpty() && fileMD5 != md5) {
                        "不相等，丢弃zip包".logw(TAG)
                        download.invoke(100, DownloadResultState.State.Fail)
                    } else {
                        //解压
                        val unZipGameDir = H5_SAVE_PATH + "/" + gameid + "/"
                        runCatching {
                            var indexFilePath = "$unZipGameDir/index.html"
                            // The callback's value replaces the default path. Whatever it holds
                            // after unzipping is what gets checked and saved.
                            ZipUtil.unZipGame(path, unZipGameDir, "index.html") {
                                "文件解压完成: $it".logw(TAG)
                                indexFilePath = it
                            }
                            "文件解压完成: $indexFilePath".logw(TAG)
                            val exists = File(indexFilePath).exists()
                            "文件是否存在 = $exists".logw(TAG)
                            if (exists) {
                                // The keys are built from the listener's tag, not gameid. Later
                                // lookups must use that tag as fileName.
                                saveH5Version(tag, zip_version, url, indexFilePath)
                                "发送打开游戏的Event".logw(TAG)
                                // unZipEvent is posted before the Complete callback, so observers
                                // may react before the caller sees Complete.
                                EventViewModel.getInstance().unZipEvent.postValue(tag)
                                download.invoke(100, DownloadResultState.State.Complete)
                            } else download.invoke(100, DownloadResultState.State.Fail)
                        }.onFailure {
                            LogUtils.e(TAG, it)
                            download.invoke(100, DownloadResultState.State.Fail)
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
                    "当前进度 = $progress".logw(TAG)
                    // The same progress also goes to downLoadProgressEvent, paired with the tag.
                    download.invoke(progress, DownloadResultState.State.Downloading)
                    EventViewModel.getInstance().downLoadProgressEvent.postValue(
                        ProgressLiveData(
                            progress,
                            tag
                        )
                    )
                }

                // Pauses produce no callback, so the caller stays at its last reported state.
                override fun onDownLoadPause(key: String) {
                }
            })
    }


    /**
     * A prefix of "http", in any letter case, passes through unchanged. Other values are resolved
     * by getResourceUrl, and null yields "".
     */
    fun formatDownloadUrl(url: String?): String {
        if (url != null && url.startsWith("http", true)) return url
        return url?.let { configManager().getResourceUrl(it) } ?: ""
    }


    /**
     * Here the "http", "file:" and "content:" checks are case-sensitive, and null yields "". A
     * single "/" is inserted only when neither side has one: base "B" and "game/a" give
     * "B/game/a", while "B/" and "/game" give "B//game".
     */
    fun getFullNameWithBaseUrl(url: String?): String {
        val sb = StringBuilder()
        if (url != null) {
            if (!url.startsWith("http") && !url.startsWith("file:") && !url.startsWith("content:")) {
                val baseUrl = configManager().getBaseH5Url()
                sb.append(baseUrl)
                if (!baseUrl.endsWith("/") && !url.startsWith("/")) {
                    sb.append("/")
                }
            }
            sb.append(url)
        }

        return sb.toString()
    }

}
