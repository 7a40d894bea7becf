/*
 * Keeps string data as files in the app's internal files directory, resolved through
 * BaseApp.context. The public read and write calls turn a file name into a File and hand it to
 * private helpers that copy bytes through streams. Every exception is caught and logged, so
 * callers get an empty string or a silent no-op, never a throw. Text is encoded and decoded with
 * Kotlin's UTF-8 default in both directions.
 */
package com.fenrivel.android.avatalk.location.utils

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * AVATalkLocation
 * com.fenrivel.android.avatalk.location.utils
 * LocationCacheUtils
 * 缓存工具类
 */
internal object LocationCacheUtils {
    /**
     * 读取文件中的json数据
     * @param filename String 文件名
     * @return String json数据
     */
    fun readJsonFrom(filename: String): String {
        // If anything below throws, the builder stays empty, so a read error looks the same as a
        // missing file: an empty string.
        var jsonStr = StringBuilder()

        runCatching {
            val file = File(BaseApp.context.filesDir, filename)
            jsonStr.append(readStringFromFile(file))
        }.onFailure { ex -> LogUtils.printStackTrace(ex) }

        return jsonStr.toString()
    }

    /**
     * 写数据
     * @param fileName String 文件名
     * @param jsonString String 数据
     */
    fun writeJson(fileName: String, jsonString: String) {
        runCatching {
            val file = File(BaseApp.context.filesDir, fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            // writeStringToFile catches its own exceptions, so the onFailure here only sees errors
            // from building or creating the File.
            writeStringToFile(file, jsonString)
        }.onFailure { ex -> LogUtils.printStackTrace(ex) }
    }

    /**
     * 读取文件
     * @param file File 文件
     * @return String 文件字符串
     */
    private fun readStringFromFile(file: File): String {
        // A missing file gives "" instead of an exception, which callers such as readCached treat
        // as "no cache".
        if (!file.exists()) return ""

        val outputStream = ByteArrayOutputStream()
        FileInputStream(file).use {
            val buffer = ByteArray(1024)
            var len = 0
            // Reads 1024-byte chunks until read returns -1 at end of stream; a return of 0 also
            // ends the loop.
            while (true) {
                len = it.read(buffer)
                if(len > 0){
                    outputStream.write(buffer, 0, len)
                }else{
                    break
                }
            }
        }
        // Decoded as UTF-8, matching the default toByteArray used when writing.
        return String(outputStream.toByteArray())
    }

    /**
     * 写文件
     * @param file File 文件
     * @param str String 字符串
     */
    private fun writeStringToFile(file: File, str: String) {
        runCatching {
            if (!file.exists()) {
                file.createNewFile()
            }

            // FileOutputStream opens without append, so each write replaces the whole file
            // content.
            FileOutputStream(file).use { fos ->
                fos.write(str.toByteArray())
                fos.flush()
            }
        }.onFailure { ex -> LogUtils.printStackTrace(ex) }
    }
}
