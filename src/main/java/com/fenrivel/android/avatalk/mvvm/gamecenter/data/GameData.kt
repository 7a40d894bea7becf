/*
 * Describes one game entry: its downloadable zip details, localized names and rules,
 * source-specific launch fields and UI flags. It can also be sent through a Parcel. The
 * isWecoGame, isBaishunGame and isSUDGame flags are computed once, when an instance is built, so
 * changing source or gameid afterwards does not update them. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with an int flag before each
 * nullable value that has one. Top-level extensions check whether the unpacked H5 game on disk
 * matches zip_version, and pick a display name by language.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.user.UserInfoManager
import java.io.File

/**
 * createFromParcel passes its values by position in this parameter order, so inserting or
 * reordering a parameter here changes which field each read lands in.
 */
data class GameData(
    var gameid: String = "",
    var name: String = "",
    var icon: String = "",
    var zip_url: String = "",
    var zip_version: String = "",
    var zip_md5: String = "",
    var zip_size: String = "",
    var fit_version: String = "",
    var game_background_url: String = "",
    var gold_coins: List<String> = listOf(),
    var loading_url: String = "",//加载图片
    var loading_txt_en_url: String = "",//加载txt
    var loading_txt_ar_url: String = "",//加载txt
    var rules_en: String = "",
    var rules_ar: String = "",
    var name_ar: String = "",
    var is_show: Boolean = false,
    var downloadStateModel: ObservableField<DownloadStateModel>?,//下载状态

    var source: String? = null,//游戏源
    var version: String? = null,
    var bet_rule: BetRule? = null,
    var isChecked: Boolean = false,//底部游戏按钮是否选中
    var isNew: Boolean = false,//是否是新游戏
    var type: String = "",
    var weco_game_url: String = "",//wecoGame
    var weco_game_app_id: String = "",//wecoGame

    var is_ticket: Boolean = false,// 是否券场游戏
    var enable_effects: Boolean = true,// 是否启用特效
    var show_settle: Boolean = true,// 在房间内名字旁边显示赢取钻石数量
    var stop_push_pull_stream: Boolean? = false,
    var provider: String? = null,//游戏提供商
    val lucky_box_config: RedBoxConf? = null, //幸运盒配置
    var new: Boolean? = null    //列表指定游戏是否显示new字样
) : Parcelable {

    /**
     * Compares source to "WECOGAME" ignoring case. A null source gives false, because the nullable
     * equals returns true only when both sides are null. For example, source "wecogame" with
     * gameid "12" and both Weco fields set gives true, but an empty weco_game_url gives false.
     */
    val isWecoGame: Boolean = source.equals(GameSource.WECOGAME.value, true)
            && gameid.isNotEmpty()
            && weco_game_app_id.isNotEmpty()
            && weco_game_url.isNotEmpty()

    /**
     * Needs only a case-insensitive "BAISHUN" source and a non-empty gameid; the Weco fields are
     * not checked.
     */
    val isBaishunGame: Boolean = source.equals(GameSource.BAISHUN.value, true)
            && gameid.isNotEmpty()

    val isSUDGame: Boolean = source.equals(GameSource.SUD.value, true)
            && gameid.isNotEmpty()

    /**
     * 游戏来源
     */
    enum class GameSource(val value: String?) {
        // DEFAULT carries null, so under the nullable equals used above it matches only a null
        // source.
        DEFAULT(null),
        SUD("SUD"),
        WECOGAME("WECOGAME"),
        BAISHUN("BAISHUN")
    }

    /**
     * Builds a Weco game from its id and Weco fields. The name stays "" and version is set to "",
     * so isWecoGame is true when all three arguments are non-empty.
     */
    constructor(gameid: String, wecoGameUrl: String, wecoGameAppId: String) : this(
        gameid,
        downloadStateModel = null,
        source = GameSource.WECOGAME.value,
        version = "",
        weco_game_url = wecoGameUrl,
        weco_game_app_id = wecoGameAppId
    )

    /**
     * gameId is the fourth argument here but is passed first, as gameid. The caller's source
     * string decides which of the is*Game flags turn true.
     */
    constructor(
        source: String, gameName: String,
        gameNameAr: String, gameId: String, wecoGameUrl: String, wecoGameAppId: String,
    ) : this(
        gameId,
        gameName,
        name_ar = gameNameAr,
        downloadStateModel = null,
        source = source,
        version = "",
        weco_game_url = wecoGameUrl,
        weco_game_app_id = wecoGameAppId
    )

    /**
     * Adds zip_version, zip_url and zip_md5 to the previous form. exists() compares zip_version
     * with the stored version.
     */
    constructor(
        source: String, gameName: String,
        gameNameAr: String, gameId: String, wecoGameUrl: String, wecoGameAppId: String,
        zip_version: String, zip_url: String, zip_md5: String,
    ) : this(
        gameId, gameName,
        zip_url = zip_url, zip_version = zip_version, zip_md5 = zip_md5,
        name_ar = gameNameAr, downloadStateModel = null,
        source = source, version = "",
        weco_game_url = wecoGameUrl, weco_game_app_id = wecoGameAppId
    )

    fun getGoldCoinStr(): String {
        return JsonUtils.toJson(gold_coins)
    }

    /**
     * Joins gameid, version and the current user's uid with underscores. For example, gameid "7",
     * version "2" and uid 1001 give "7_2_1001", while a null version appears as the text "null".
     */
    fun getGameNewCachedKey(): String {
        return gameid + "_" + version + "_" + UserInfoManager.getInstance().uid
    }

    /**
     * Case-sensitive, so "Tool" does not count.
     */
    fun gameIsTool() = "tool" == type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameid)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(zip_url)
        parcel.writeString(zip_version)
        parcel.writeString(zip_md5)
        parcel.writeString(zip_size)
        parcel.writeString(fit_version)
        parcel.writeString(game_background_url)
        parcel.writeStringList(gold_coins)
        parcel.writeString(loading_url)
        parcel.writeString(loading_txt_en_url)
        parcel.writeString(loading_txt_ar_url)
        parcel.writeString(rules_en)
        parcel.writeString(rules_ar)
        parcel.writeString(name_ar)
        parcel.writeInt(if (is_show) 1 else 0)
        // Stored with writeSerializable and read back with readSerializable and an unchecked cast
        // to ObservableField.
        parcel.writeSerializable(downloadStateModel)
        parcel.writeString(source)
        parcel.writeString(version)
        if (bet_rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // bet_rule is a mutable property, so it cannot be smart-cast after the null check,
            // which is why ?. appears here. The reader rebuilds it with BetRule.CREATOR.
            bet_rule?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(weco_game_url)
        parcel.writeString(weco_game_app_id)
        parcel.writeInt(if (is_ticket) 1 else 0)
        parcel.writeInt(if (enable_effects) 1 else 0)
        parcel.writeInt(if (show_settle) 1 else 0)
        // Writes a presence flag and then the value, so the default false writes 1,0 and null
        // writes 0.
        if (stop_push_pull_stream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (stop_push_pull_stream!!) 1 else 0)
        }
        parcel.writeString(provider)
        if (lucky_box_config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // lucky_box_config is a val, so the null check lets it be smart-cast without ?.
            lucky_box_config.writeToParcel(parcel, flags)
        }
        if (new == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (new!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads must follow writeToParcel exactly and fill the primary constructor's parameters by
     * position. Strings read with !! are non-null when writeToParcel produced the parcel; a parcel
     * holding null at any of those positions throws.
     */
    class Creator : Parcelable.Creator<GameData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GameData {
            // Because this runs the primary constructor, the is*Game flags are recomputed from the
            // restored source, gameid and Weco fields.
            return GameData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as ObservableField<DownloadStateModel>?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BetRule.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else RedBoxConf.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = Creator()
    }
}

/**
 * Returns true only when index.html exists under H5_SAVE_PATH/gameid and the version saved under
 * "h5_game_version" plus gameid equals zip_version. For example, a saved "3" against zip_version
 * "4" gives false even if the file exists, and a missing saved version also gives false. Both
 * checks are logged under the "H5Game" tag.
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

fun GameData.getName(): String {
    // Every non-English language gets name_ar, so an empty name_ar shows as an empty name.
    return if (LanguageUtil.getInstance().isEnglish) {
        name
    } else {
        name_ar
    }
}
