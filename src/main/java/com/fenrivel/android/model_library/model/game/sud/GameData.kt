/*
 * Holds one game's catalogue entry, covering download assets, localized names and rules, and
 * platform-specific links and flags, and lets it pass between Android components as a Parcelable.
 * The isWecoGame and isSUDGame flags are computed once from source and the id fields when the
 * object is built. Later changes to those vars do not update them. The secondary constructors fill
 * the primary constructor by position, with empty or default values for fields they do not take.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

/**
 * 游戏数据
 */
data class GameData(
    var gameid: String = "",
    var name: String = "",
    var icon: String = "",
    var zip_url: String = "",
    var zip_version: String = "",
    var zip_size: String = "",
    var fit_version: String = "",
    var game_background_url: String = "",
    var gold_coins: List<String> = listOf(),
    var loading_url: String = "",
    var loading_txt_en_url: String = "",
    var loading_txt_ar_url: String = "",
    var rules_en: String = "",
    var rules_ar: String = "",
    var name_ar: String = "",
    var is_show: Boolean = false,
    var downloadStateModel: ObservableField<DownloadStateModel>?,
    /** 游戏渠道(Sud、WecoGame) */
    var source: String? = GameSource.DEFAULT.value,
    /** 游戏版本 */
    var version: String? = null,
    /** 游戏下注规则设置 */
    var bet_rule: BetRule? = null,
    /** 选中作为自身游戏(WecoGame) */
    var isChecked: Boolean = false,
    /** 标记新游戏(WecoGame)*/
    var isNew: Boolean = false,
    /** 游戏所属类别 tool:表示是一个工具*/
    var type: String = "",
    /** WecoGame游戏外链*/
    var weco_game_url: String = "",
    /** WecoGame游戏分配的appid*/
    var weco_game_app_id: String = "",
    /** WecoGame游戏票标记*/
    var is_ticket: Boolean = false,
    /** WecoGame游戏效果显示*/
    var enable_effects: Boolean = true,
    /** WecoGame游戏结算显示*/
    var show_settle: Boolean = true,
    /** WecoGame游戏是否需要停止推拉流*/
    var stop_push_pull_stream: Boolean? = false
) : Parcelable {

    /** 游戏是否来源于外部(WecoGame) */
    val isWecoGame: Boolean =
        source.equals(GameSource.WECOGAME.value, true) &&
                gameid.isNotEmpty() &&
                weco_game_app_id.isNotEmpty() &&
                weco_game_url.isNotEmpty()

    /** 游戏是否来源于Sud(Sud) */
    val isSUDGame: Boolean =
        source.equals(GameSource.SUD.value, true) &&
                gameid.isNotEmpty()

    /**
     * Builds a WECOGAME-sourced entry from just its id and link data, so isWecoGame is true
     * whenever all three arguments are non-empty. Arguments are positional: the 20th and 21st
     * slots are version "" and bet_rule null. The trailing fields keep their defaults, so
     * enable_effects and show_settle are true and stop_push_pull_stream is false.
     */
    constructor(
        gameid: String,
        wecoGameUrl: String,
        wecoGameAppId: String
    ) : this(
        gameid, "", "", "", "", "", "", "",
        listOf(), "", "", "", "", "", "",
        false, null, GameSource.WECOGAME.value, "", null,
        false, false, "", wecoGameUrl, wecoGameAppId
    )

    /**
     * Same positional fill as the constructor above, but also sets name and name_ar and takes
     * source from the caller. Which of isWecoGame or isSUDGame holds therefore depends on that
     * string, matched case-insensitively.
     */
    constructor(
        source: String,
        gameName: String,
        gameNameAr: String,
        gameId: String,
        wecoGameUrl: String,
        wecoGameAppId: String
    ) : this(
        gameId, gameName, "", "", "", "", "", "",
        listOf(), "", "", "", "", "", gameNameAr,
        false, null, source, "", null,
        false, false, "", wecoGameUrl, wecoGameAppId
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read. The !! calls assume the writer never wrote null for the non-null fields.
     */
    constructor(parcel: Parcel) : this(
        gameid = parcel.readString()!!,
        name = parcel.readString()!!,
        icon = parcel.readString()!!,
        zip_url = parcel.readString()!!,
        zip_version = parcel.readString()!!,
        zip_size = parcel.readString()!!,
        fit_version = parcel.readString()!!,
        game_background_url = parcel.readString()!!,
        gold_coins = parcel.createStringArrayList()!!,
        loading_url = parcel.readString()!!,
        loading_txt_en_url = parcel.readString()!!,
        loading_txt_ar_url = parcel.readString()!!,
        rules_en = parcel.readString()!!,
        rules_ar = parcel.readString()!!,
        name_ar = parcel.readString()!!,
        is_show = parcel.readInt() != 0,
        downloadStateModel = parcel.readSerializable() as ObservableField<DownloadStateModel>?,
        source = parcel.readString(),
        version = parcel.readString(),
        bet_rule = if (parcel.readInt() != 0) BetRule.CREATOR.createFromParcel(parcel) else null,
        isChecked = parcel.readInt() != 0,
        isNew = parcel.readInt() != 0,
        type = parcel.readString()!!,
        weco_game_url = parcel.readString()!!,
        weco_game_app_id = parcel.readString()!!,
        is_ticket = parcel.readInt() != 0,
        enable_effects = parcel.readInt() != 0,
        show_settle = parcel.readInt() != 0,
        stop_push_pull_stream = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    /**
     * With gameid "101" and version "2" this gives "101_2_uid"; a null version gives
     * "101_null_uid" by Kotlin string concatenation.
     */
    fun getGameNewCachedKey(): String {
        return gameid + "_" + version + "_uid"
    }

    /**
     * Exact, case-sensitive comparison, so "Tool" or "" does not count.
     */
    fun gameIsTool(): Boolean {
        return "tool" == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(gameid)
            writeString(name)
            writeString(icon)
            writeString(zip_url)
            writeString(zip_version)
            writeString(zip_size)
            writeString(fit_version)
            writeString(game_background_url)
            writeStringList(gold_coins)
            writeString(loading_url)
            writeString(loading_txt_en_url)
            writeString(loading_txt_ar_url)
            writeString(rules_en)
            writeString(rules_ar)
            writeString(name_ar)
            writeInt(if (is_show) 1 else 0)
            writeSerializable(downloadStateModel)
            writeString(source)
            writeString(version)
            // A 0/1 presence flag comes first, so the reader knows whether BetRule's own fields
            // follow.
            if (bet_rule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bet_rule?.writeToParcel(parcel, flags)
            }
            writeInt(if (isChecked) 1 else 0)
            writeInt(if (isNew) 1 else 0)
            writeString(type)
            writeString(weco_game_url)
            writeString(weco_game_app_id)
            writeInt(if (is_ticket) 1 else 0)
            writeInt(if (enable_effects) 1 else 0)
            writeInt(if (show_settle) 1 else 0)
            // The flag plus value keeps three states, null, true and false, which a single int
            // could not tell apart on read.
            if (stop_push_pull_stream == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (stop_push_pull_stream == true) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * DEFAULT carries null, matching the default of source, so an entry with no source matches
     * neither SUD nor WECOGAME in the derived flags.
     */
    enum class GameSource(val value: String?) {
        DEFAULT(null),
        SUD("SUD"),
        WECOGAME("WECOGAME")
    }

    /**
     * Android unmarshals Parcelables through a static field named CREATOR, which this companion
     * name produces.
     */
    companion object CREATOR : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(parcel)
        }

        /**
         * Returns an array of nulls that the platform fills in afterwards.
         */
        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

}
