package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils

import java.io.File

object AppCacheFileUtils {

    // 本应用在 files 目录下存放文件的 目录:它里面的文件代表 user 的文件
    private const val FILES_DIR_MMKV = "mmkv"
    private const val FILES_DIR_RECORD = "record"
    private const val FILES_DIR_VIDEO = "video"

    /**
     * True only for the exact, case-sensitive names mmkv, record or video. An empty name always
     * gives false.
     */
    fun isExcludeFiesDir(excludeDir: String): Boolean {
        return !TextUtils.isEmpty(excludeDir) && (FILES_DIR_MMKV == excludeDir || FILES_DIR_RECORD == excludeDir || FILES_DIR_VIDEO == excludeDir)
    }

    /**
     * 获取 应用内部 存储的 cache 目录(该目录删除后会自动生成, 我的理解是: 不用特殊处理)
     * APP 路径名为: "/data/data/包名/cache"
     * */
    fun getAppCacheDir(context: Context): File {
        // 路径名为: "/data/data/包名/cache"
        return context.cacheDir
    }

    /**
     * 获取 应用内部 存储的 files 目录
     * APP 路径名为: "/data/data/包名/files"
     * */
    fun getAppFilesDir(context: Context): File {
        return context.filesDir
    }

    /**
     * 获取 应用内部 存储的 app_webview 目录
     * APP 路径名为: "/data/data/包名/app_webview"
     * */
    fun getAppWebViewDir(context: Context): File {
        // The path is built from a fixed /data/data prefix plus the package name. Constructing the
        // File does not create it, and the directory may not exist.
        return File("/data/data/" + context.packageName + "/app_webview")
    }

    /**
     * 获取 应用内部 存储的 app_bugly 目录
     * APP 路径名为: "/data/data/包名/app_bugly"
     * */
    fun getAppBuglyDir(context: Context): File {
        return File("/data/data/" + context.packageName + "/app_bugly")
    }

    /**
     * 获取 应用内部 存储的 databases 目录
     * APP 路径名为: "/data/data/包名/databases"
     * @return
     */
    fun getAppDataBaseDir(context: Context) : File {
        return File("/data/data/" + context.packageName + "/databases")
    }

    /**
     * 获取 应用内部存储 的 shared_prefs 目录
     * APP 路径名为: "/data/data/包名/shared_prefs"
     */
    fun getAppSharedPreferenceDir(context: Context): File {
        return File("/data/data/" + context.packageName + "/shared_prefs")
    }

    /**
     * 获取 应用外部 存储的 cache 目录
     * @param context 应用的上下文
     * @return File，应用外部存储的缓存目录 或 null
     * APP 路径名为: "/storage/emulated/0/Android/data/包名/cache"
     */
    fun getAppExternalCacheDir(context: Context): File? {
        var file: File? = null
        // Null when external storage is not mounted. externalCacheDir may also return null on its
        // own.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 路径名为: "/storage/emulated/0/Android/data/包名/cache"
            file = context.externalCacheDir
        }
        return file
    }

    /**
     * 获取 应用外部 存储的 files/type 路径
     * @param context 上下文
     * @param type String 代表的是子目录
     * @return File 应用外部存储的指定子目录文件夹 或 null
     * APP 路径名为: "/storage/emulated/0/Android/data/包名/files/mmkv" MMKV 路径
     */
    fun getAppExternalFilesDir(context: Context, type: String): File? {
        var file: File? = null
        // type names the subdirectory, such as the mmkv, record or video names above.
        // getExternalFilesDir creates it when needed and may itself return null.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // 路径名为: "/storage/emulated/0/Android/data/包名/$files/$type"
            // type 为子目录名，如：files外部存储路径："/storage/emulated/0/Android/data/包名/files/mmkv"
            //                  files外部存储路径："/storage/emulated/0/Android/data/包名/files/record"
            //                  files外部存储路径："/storage/emulated/0/Android/data/包名/files/video"
            file = context.getExternalFilesDir(type)
        }
        return file
    }

}
