/*
 * Manages local H5 bundles kept under H5_SAVE_PATH, one folder per fileName holding index.html. It
 * builds file URLs into those folders and remembers in SPUtils a version string per fileName.
 * h5PageExist reports a bundle as current only when index.html exists and the stored version is a
 * substring of the given url, so it can return true only after saveH5Version has stored a
 * non-empty value. downLoadH5Page starts DownLoadGameService with the bundle details as intent
 * extras.
 */
package com.fenrivel.android.avatalk.mvvm.h5

import android.content.Context
import android.content.Intent
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.DownLoadGameService
import java.io.File

/**
 *
 * Intent used for loading H5 project management
 *
 */

object H5Manager {

    // 日志tag
    val TAG = "H5Manager"

    // File Save Path
    var H5_SAVE_PATH = BaseApp.BasePath + "/Download/.h5games/"

    /**
     * 获取h5Url
     * @param fileName zip name(explain web)
     */
    fun getH5Url(fileName: String?): String {
        // An empty name yields an empty string rather than a path to the folder root.
        if (fileName.isNullOrEmpty()) {
            return ""
        }
        return "file:///$H5_SAVE_PATH${fileName}/index.html"
    }

    /**
     * 获取成长系统h5Url
     */
    fun getGrowSystemH5Url(url: String, tag: String): String {
        // Appends a hash-route fragment; an empty url gives just "#/tag", because getH5Url returns
        // "".
        return getH5Url(url) + "#/$tag"
    }

    /**
     * Builds the same shape as getGrowSystemH5Url: the local page plus "#/tag".
     */
    fun getRechargeH5Url(url: String, tag: String): String {
        return getH5Url(url) + "#/$tag"
    }

    /**
     * 判断H5页面在本地是否存在
     * @param fileName zip名字（游戏Id）
     * @param url 下载地址
     */
    fun h5PageExist(fileName: String?, url: String?): Boolean {
        "判断H5页面在本地是否存在，检查文件...$fileName/$url".logd(TAG)
        if (fileName.isNullOrEmpty()) {
            return false
        }

        if (url.isNullOrEmpty()) {
            return false
        }
        // 判断文件是否存在
        val filePath = "$H5_SAVE_PATH${fileName}/index.html"
        var existFlag = false
        existFlag = File(filePath).exists()
        // 本地检查版本
        val localVersion = SPUtils.getInstance().getString(getH5PageVersionKey(fileName))
        if (existFlag) {
            // Substring match: a stored "v2" accepts a url like ".../game_v2.zip". When the url
            // itself was stored as the version, the same url matches.
            if (localVersion.isNotEmpty() && url.contains(localVersion)) {
                return true
            }
        }
        return false
    }

    /**
     * Get the version key value used to cache H5 pages
     * @param fileName zip名字（游戏Id）
     */
    fun getH5PageVersionKey(fileName: String): String {
        // The prefix and fileName are joined with no separator.
        return "h5_game_version" + fileName
    }

    /**
     * Cache version information
     * @param version 版本号
     * @param fileName zip名字（游戏Id）
     */
    fun saveH5Version(fileName: String, version: String? = "", url: String? = "") {
        // With no version, the url is stored instead, so h5PageExist later accepts that same url.
        if (version.isNullOrEmpty()) {
            "缓存url $url".logd(TAG)
            SPUtils.getInstance().put(getH5PageVersionKey(fileName), url.toString())
        } else {
            "缓存version = $version".logd(TAG)
            SPUtils.getInstance().put(getH5PageVersionKey(fileName), version)
        }
    }

    /**
     * 下载Zip文件
     *
     * @param url 下载地址
     * @param fileName zip名字（游戏Id）
     */
    fun downLoadH5Page(
        context: Context?, fileName: String?,
        version: String?, url: String?, zipName: String? = "Avatalk"
    ) {
        // Missing fileName or url returns silently without starting anything.
        if (fileName.isNullOrEmpty()) {
            return
        }
        if (url.isNullOrEmpty()) {
            return
        }
        // A null context also starts nothing.
        context?.run {
            val intent =
                Intent(this, DownLoadGameService::class.java)
            // The extras use the keys game_id, zip_version, url and name for the game id, version,
            // address and zip name.
            intent.putExtra(
                "game_id",
                fileName
            )
            intent.putExtra(
                "zip_version",
                version
            )
            intent.putExtra(
                "url",
                url
            )
            intent.putExtra(
                "name",
                zipName
            )
            startService(intent)
        }
    }

    /**
     * 下载Zip文件
     *
     * @param url 下载地址
     * @param fileName zip名字（游戏Id）
     */
    fun downLoadH5Page(context: Context?, url: String?, fileName: String?) {
        // The url doubles as the version and fileName as the zip name.
        downLoadH5Page(context, fileName, url, url, fileName)
    }
}
