/*
 * Measures and clears the app's on-device storage. getTotalCacheSize adds up the byte counts of
 * six locations: the internal cache, files, WebView and Bugly directories, plus the external cache
 * and files directories. It then renders the sum through getFormatSize, and each per-directory
 * helper logs its own size along the way. Sizes come from getFolderSize and deletion from
 * deleteAllFiles. Both walk directories recursively and skip any subdirectory whose name
 * AppCacheFileUtils.isExcludeFiesDir accepts. clearAllCache deletes only the internal cache
 * directory, so a later total still counts the other five locations.
 */
package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * App缓存管理(Cache、Files、WebView、Bugly缓存等)
 */
object AppCacheManager {

    private const val TAG = "APP_CACHE_TAG"
    /**
     * Gates the log lines that deleteAllFiles writes; while true, every file and directory it
     * visits is logged by name, and so is every failed delete.
     */
    private const val IS_PRINT_DELETE_LOG = true

    /**
     * 获取App总的缓存大小
     * @return 格式化后的大小字符串
     */
    fun getTotalCacheSize(context: Context): String {
        // The four internal sizes come back as Double and are converted to Long before summing;
        // the two external sizes are already Long and are 0 when external storage is not mounted.
        val cacheSize = getAppCacheSize(context).toLong()
        val filesSize = getAppFilesSize(context).toLong()
        val webViewSize = getAppWebViewCacheSize(context).toLong()
        val buglySize = getAppBuglyCacheSize(context).toLong()
        val externalCacheSize = getAppExternalCacheSize(context)
        val externalFilesSize = getAppExternalFilesSize(context)

        var totalSize = cacheSize
        totalSize += filesSize
        totalSize += webViewSize
        totalSize += buglySize
        totalSize += externalCacheSize
        totalSize += externalFilesSize

        LogUtils.i(TAG, "~~~~~~~~~~~~~~~~~~~~~~总的缓存~~~~~~~~~~~~~~~~~~~~~~")
        val cacheSizeTipStr = getFormatSize(totalSize.toDouble())
        LogUtils.i(TAG, "缓存大小：$cacheSizeTipStr")
        return cacheSizeTipStr
    }

    /**
     * 清除App缓存(只删除内部存储Cache目录)
     */
    fun clearAllCache(context: Context) {
        LogUtils.i(TAG, "~~~~~~~~~~~~~~~~~~~~~~清除缓存~~~~~~~~~~~~~~~~~~~~~~")
        // The walk deletes the cache directory itself as well once its children are gone, unless
        // the directory's own name is excluded.
        deleteAllFiles(AppCacheFileUtils.getAppCacheDir(context))
    }

    /**
     * 获取App内部存储cache目录缓存大小
     * @return 字节
     */
    private fun getAppCacheSize(context: Context): Double {
        LogUtils.i(TAG, "----------------内部存储Cache------------------------")
        val cacheSize = getFolderSize(AppCacheFileUtils.getAppCacheDir(context)).toDouble()
        LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize))
        return cacheSize
    }

    /**
     * 获取App内部存储files目录缓存大小
     * @return 字节
     */
    private fun getAppFilesSize(context: Context): Double {
        LogUtils.i(TAG, "----------------内部存储Files------------------------")
        val cacheSize = getFolderSize(AppCacheFileUtils.getAppFilesDir(context)).toDouble()
        LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize))
        return cacheSize
    }

    /**
     * 获取App内部存储WebView目录缓存大小
     * @return 字节
     */
    private fun getAppWebViewCacheSize(context: Context): Double {
        LogUtils.i(TAG, "----------------内部存储WebView缓存------------------------")
        val cacheSize = getFolderSize(AppCacheFileUtils.getAppWebViewDir(context)).toDouble()
        LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize))
        return cacheSize
    }

    /**
     * 获取App内部存储Bugly目录缓存大小
     * @return 字节
     */
    private fun getAppBuglyCacheSize(context: Context): Double {
        LogUtils.i(TAG, "----------------内部存储Bugly收集缓存------------------------")
        val cacheSize = getFolderSize(AppCacheFileUtils.getAppBuglyDir(context)).toDouble()
        LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize))
        return cacheSize
    }

    /**
     * 获取App外部存储getExternalCacheDir目录缓存大小
     * @return 字节
     */
    private fun getAppExternalCacheSize(context: Context): Long {
        LogUtils.i(TAG, "----------------外部存储Cache缓存------------------------")
        var cacheSize: Long = 0
        // Only the MEDIA_MOUNTED state is measured; in any other state the size stays 0 and only
        // the header line is logged.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize = getFolderSize(AppCacheFileUtils.getAppExternalCacheDir(context))
            LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize.toDouble()))
        }
        return cacheSize
    }

    /**
     * 获取App外部存储Files目录缓存大小
     * @return 字节
     */
    private fun getAppExternalFilesSize(context: Context): Long {
        LogUtils.i(TAG, "----------------外部存储Files缓存------------------------")
        var cacheSize: Long = 0
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize = getFolderSize(AppCacheFileUtils.getAppExternalFilesDir(context, ""))
            LogUtils.i(TAG, "缓存大小：" + getFormatSize(cacheSize.toDouble()))
        }
        return cacheSize
    }

    /**
     * 清除WebView缓存数据
     */
    private fun clearWebViewData(context: Context) {
        deleteAllFiles(AppCacheFileUtils.getAppWebViewDir(context))
    }

    /**
     * 清除Bugly缓存数据
     */
    private fun clearBugglyData(context: Context) {
        deleteAllFiles(AppCacheFileUtils.getAppBuglyDir(context))
    }

    /**
     * 删除文件或文件夹(递归删除，排除的文件夹不删除)
     * @param root 传入的文件
     */
    fun deleteAllFiles(root: File?): Boolean {
        // A null or missing path counts as already deleted, so the caller gets true and a parent's
        // loop carries on.
        if (root == null || !root.exists()) {
            return true
        }
        val name = root.name
        // 如果是文件，则直接删除
        if (root.isFile) {
            if (IS_PRINT_DELETE_LOG) {
                LogUtils.i(TAG, "-----$name-----")
            }
            val result = root.delete()
            if (!result) {
                if (IS_PRINT_DELETE_LOG) {
                    LogUtils.i(TAG, "删除文件：" + name + "失败")
                }
            }
            return result
        }
        if (root.isDirectory) {
            if (IS_PRINT_DELETE_LOG) {
                LogUtils.i(TAG, "----------$name----------")
            }
        }

        // 如果是文件夹，但是为排除的文件夹，则不删除
        if (root.isDirectory && AppCacheFileUtils.isExcludeFiesDir(name)) {
            if (IS_PRINT_DELETE_LOG) {
                LogUtils.i(TAG, "[排除]：$name")
            }
            return true
        }

        // 如果是文件夹，则递归调用
        val files = root.listFiles()
        if (files != null) {
            for (f in files) {
                // Stops at the first child that cannot be deleted and returns false at once,
                // leaving later siblings and this directory in place.
                if (!deleteAllFiles(f)) {
                    return false
                }
            }
        }

        // 删除空的文件夹(这里的操作是如果文件夹下的所有文件都被删除了，则本文件夹删除)
        val result = root.delete()
        if (!result) {
            if (IS_PRINT_DELETE_LOG) {
                LogUtils.i(TAG, "删除文件：" + name + "失败")
            }
        }
        return result
    }

    /**
     * 获取文件夹大小
     * @param file File实例
     * @return 字节
     */
    fun getFolderSize(file: File?): Long {
        // The exclusion check applies only to children, so the directory passed in is measured
        // even if its own name is excluded. If file is a plain file or does not exist, listFiles()
        // gives null, the loop throws, the catch swallows it and 0 is returned. An exception
        // partway through keeps the bytes counted so far.
        var size: Long = 0
        if (file == null) {
            return size
        }
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    // 如果是文件夹，但是为排除的文件夹，则不计算大小
                    if (AppCacheFileUtils.isExcludeFiesDir(fileList[i].name)) {
                        continue
                    }
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     * @param size 字节
     */
    fun getFormatSize(size: Double): String {
        // Uses KB below 1 MB, MB below 1 GB, GB below 1 TB and TB above that, rounded half up to
        // two places. For example, 1536 bytes is 1.5 KB and gives "1.50KB", 5,242,880 bytes gives
        // "5.00MB", and 0 gives "0.00KB".
        val formatSizeKB = size / 1024
        val formatSizeMB = formatSizeKB / 1024
        if (formatSizeMB < 1) {
            // Building the BigDecimal from the double's string form keeps its short decimal text,
            // so rounding works on that and not on the exact binary expansion of the double.
            val bigDecimal = BigDecimal(formatSizeKB.toString())
            val roundPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
            return "${roundPrice.toPlainString()}KB"
        }

        val formatSizeGB = formatSizeMB / 1024
        if (formatSizeGB < 1) {
            val bigDecimal = BigDecimal(formatSizeMB.toString())
            val roundPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
            return "${roundPrice.toPlainString()}MB"
        }

        val formatSizeTB = formatSizeGB / 1024
        if (formatSizeTB < 1) {
            val bigDecimal = BigDecimal(formatSizeGB.toString())
            val roundPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
            return "${roundPrice.toPlainString()}GB"
        }

        val bigDecimal = BigDecimal(formatSizeTB.toString())
        val roundPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
        return "${roundPrice.toPlainString()}TB"
    }
}
