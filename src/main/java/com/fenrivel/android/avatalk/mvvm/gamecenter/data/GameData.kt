package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import java.io.File

/**
 * True only when index.html exists in the game's folder and the stored version equals zip_version.
 * A missing stored version counts as not present.
 */
fun GameData.exists(): Boolean {
    val filePath = H5Manager.H5_SAVE_PATH + gameid + "/index.html"
    val file = File(filePath)
    val version = SPUtils.getInstance().getString("h5_game_version" + gameid)
    val fileIsExists = file.exists()
    val fileVersionMatch = (version != null && version == zip_version)
    logd("game file: ${file.path} fileIsExists : $fileIsExists fileVersionMatch: $fileVersionMatch ", "H5Game")
    return fileIsExists && fileVersionMatch
}

/**
 * Every language other than English gets name_ar.
 */
fun GameData.getName(): String {
    return if (LanguageUtil.getInstance().isEnglish) {
        name
    } else {
        name_ar
    }
}
