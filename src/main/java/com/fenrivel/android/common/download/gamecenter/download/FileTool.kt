package com.fenrivel.android.common.download.gamecenter.download

import java.io.File

object FileTool {

    /**
     * Deletes everything inside [dir] and then [dir] itself. True when nothing of it is left.
     */
    @JvmStatic
    fun deleteAllChildFile(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        return dir.deleteRecursively()
    }
}
