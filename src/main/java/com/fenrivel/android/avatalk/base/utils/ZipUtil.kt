package com.fenrivel.android.avatalk.base.utils

import java.io.File

/**
 * Unpacks H5 game archives.
 */
object ZipUtil {

    /**
     * Unpacks the archive at [zipPath] into [outPath] and hands [onIndexFound] the path of the
     * first file named [indexName] (e.g. "index.html") found below [outPath], the shallowest one
     * first. Nothing is handed on when the archive holds no such file.
     */
    @JvmStatic
    fun unZipGame(zipPath: String?, outPath: String, indexName: String, onIndexFound: (String) -> Unit) {
        if (zipPath.isNullOrEmpty()) return
        ZipUtils.UnZipFolder(zipPath, outPath)
        File(outPath).walkTopDown()
            .filter { it.isFile && it.name == indexName }
            .minByOrNull { it.absolutePath.count { c -> c == File.separatorChar } }
            ?.let { onIndexFound(it.absolutePath) }
    }
}
