/*
 * Picks localized names for the current app language and checks whether an H5 game is unpacked
 * locally at the expected version.
 */
package com.fenrivel.android.game_common

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.utils.language.LocalType
import com.fenrivel.android.model_library.model.BaseLangModel
import com.fenrivel.android.model_library.model.game.sud.GameData
import java.io.File

/**
 * description：LanguageExt
 */
fun BaseLangModel.value() =
    when (LanguageUtil.getInstance().languageType) {
        // English and Arabic each get their own name; any other language uses the generic name.
        LocalType.EN.languageType -> getEnName()

        LocalType.AR.languageType -> getArName()

        else -> getGenericName()
    }

fun GameData.getGoldCoinStr():String {
    return JsonUtils.toJson(gold_coins)
}

fun GameData.exists():Boolean {
    val h5rootpath = BaseApp.PackagePath + "/file/h5games/$gameid" + "/index.html"
    val file = File(h5rootpath)
    val zip_version = SPUtils.getInstance().getString("h5_game_version$gameid")
    // A game counts as present only if its index.html exists and the version saved under
    // h5_game_version plus the game id equals this record's zip_version.
    return file.exists()&& zip_version!= null && zip_version == this.zip_version
}

fun GameData.getName():String {
    // Every non-English language, not only Arabic, gets name_ar.
    return if(LanguageUtil.getInstance().isEnglish) this.name else this.name_ar
}
