/*
 * Holds one game's listing, play, betting and match data and moves it between Android components
 * by writing it to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle fields
 * in exactly the same order, because the parcel carries no field names. The nested Background,
 * PlayInfo and BetRule use the same scheme. AppDownUrlInfo, MatchInfo and GameRankLevelModel are
 * handed to their own writeToParcel and CREATOR. moreList nests whole Games recursively. Equality
 * and hashing look only at id, so Games with the same id but different contents count as equal in
 * sets, maps and list lookups.
 */
package com.fenrivel.android.model_library.model.home

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.level.GameRankLevelModel

/**
 * @Description 游戏信息
 */
data class Game(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val intro: String? = null,
    val version: String? = null,
    val players_online: String? = null,
    val type: String? = null,
    val background: MutableList<Background?>? = null,
    val play_info: PlayInfo? = null,
    val moreList: MutableList<Game?>? = null,
    val moreCount: Int? = null,
    val app_down_url: AppDownUrlInfo? = null,
    val operate_type: String? = null,
    val button_dynamic: Boolean? = null, //是否显示动态按钮，true 显示，false 不显示
    val match_info: MatchInfo? = null, // 对战数据
    var game_level: GameRankLevelModel? = null,
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString with no presence flag, since writeString handles null
        // itself, and readString restores them in the same order.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(intro)
        parcel.writeString(version)
        parcel.writeString(players_online)
        parcel.writeString(type)
        // Elements can be null, so each one gets its own flag after the count. For example, [bg,
        // null] writes 1, 2, 1, then bg's three strings, then 0.
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(background.size)
            background.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (play_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            play_info.writeToParcel(parcel, flags)
        }
        // Each non-null element writes its full body, including its own moreList, so nested lists
        // grow the parcel with every level.
        if (moreList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moreList.size)
            moreList.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The flag keeps null apart from 0: null writes only 0, while 0 writes 1 then 0.
        if (moreCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(moreCount)
        }
        if (app_down_url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            app_down_url.writeToParcel(parcel, flags)
        }
        parcel.writeString(operate_type)
        // The Boolean is stored as an int after its flag, so null writes 0, false writes 1 then 0,
        // and true writes 1 then 1.
        if (button_dynamic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (button_dynamic) 1 else 0)
        }
        if (match_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            match_info.writeToParcel(parcel, flags)
        }
        // game_level is a var, so it is copied to a local val, which lets the null check
        // smart-cast it.
        val gameLevel = game_level
        if (gameLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameLevel.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as three plain strings in declaration order, with no flags, and read back in that
     * same order.
     */
    data class Background(
        val type: String?,
        val url: String?,
        val cover_url: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(url)
            parcel.writeString(cover_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Background> {
            override fun createFromParcel(parcel: Parcel): Background {
                return Background(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Background?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PlayInfo(
        val provide: String?,
        val url: String?,
        val zip_url: String?,
        val zip_md5: String?,
        val bet_rule: BetRule?,
        val version: String?,
        val match_rules: MutableList<MatchRule>?, //对战规则
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provide)
            parcel.writeString(url)
            parcel.writeString(zip_url)
            parcel.writeString(zip_md5)
            if (bet_rule == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bet_rule.writeToParcel(parcel, flags)
            }
            parcel.writeString(version)
            // match_rules elements are non-null, so unlike background there is no flag per
            // element, only a list flag and a size.
            if (match_rules == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(match_rules.size)
                match_rules.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlayInfo> {
            override fun createFromParcel(parcel: Parcel): PlayInfo {
                val provide = parcel.readString()
                val url = parcel.readString()
                val zipUrl = parcel.readString()
                val zipMd5 = parcel.readString()
                // A 0 flag means null. Otherwise BetRule's creator reads the body that follows,
                // matching the write order at 157.
                val betRule = if (parcel.readInt() == 0) null else BetRule.CREATOR.createFromParcel(parcel)
                val version = parcel.readString()
                val matchRules = if (parcel.readInt() == 0) null else {
                    // The size is read first, then the lambda runs that many times in index order,
                    // with each call using up the next MatchRule from the parcel.
                    MutableList(parcel.readInt()) {
                        MatchRule.CREATOR.createFromParcel(parcel)
                    }
                }
                return PlayInfo(provide, url, zipUrl, zipMd5, betRule, version, matchRules)
            }

            override fun newArray(size: Int): Array<PlayInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BetRule(
        val bet_type: String?,
        val gold_coin_list: MutableList<Long>? = null,
        val ticket_list: MutableList<Long>? = null,
    ) : Parcelable {

        // The first entry of the list that matches the bet type
        var amount: Long? = 0L
            get() {
                // The value is worked out on every read from bet_type and the lists, not from a
                // stored field. For example, "ticket" with [50, 100] gives 50, while an empty or
                // null list, or any other bet_type, gives 0.
                return when (bet_type) {
                    "gold_coin" -> {
                        gold_coin_list?.firstOrNull() ?: 0L
                    }

                    "ticket" -> {
                        ticket_list?.firstOrNull() ?: 0L
                    }

                    else -> {
                        0L
                    }
                }
            }

        /**
         * amount is not written, because it is derived from the fields that are written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bet_type)
            // Each list is written as a flag, then its size, then one long per element.
            if (gold_coin_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gold_coin_list.size)
                gold_coin_list.forEach {
                    parcel.writeLong(it)
                }
            }
            if (ticket_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ticket_list.size)
                ticket_list.forEach {
                    parcel.writeLong(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BetRule> {
            override fun createFromParcel(parcel: Parcel): BetRule {
                val betType = parcel.readString()
                // Reads in the same flag, size, elements order as the write. For example, 1, 2, 5,
                // 10 becomes [5, 10], and a lone 0 becomes null.
                val goldCoinList = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        parcel.readLong()
                    }
                }
                val ticketList = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        parcel.readLong()
                    }
                }
                return BetRule(betType, goldCoinList, ticketList)
            }

            override fun newArray(size: Int): Array<BetRule?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * The type check comes first, so null or a non-Game gives false. After that only id decides,
     * which means two Games whose ids are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Game -> false
            this === other -> true
            else -> this.id == other.id
        }
    }

    /**
     * Returns the hash of id; a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them. Any field added to one
     * side must be added at the same position on the other.
     */
    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            val id = parcel.readString()
            val name = parcel.readString()
            val icon = parcel.readString()
            val intro = parcel.readString()
            val version = parcel.readString()
            val playersOnline = parcel.readString()
            val type = parcel.readString()
            val background = if (parcel.readInt() == 0) null else {
                MutableList(parcel.readInt()) {
                    // The per-element flag mirrors the write at 45, so null entries are restored
                    // in their original positions.
                    if (parcel.readInt() == 0) null else Background.CREATOR.createFromParcel(parcel)
                }
            }
            val playInfo = if (parcel.readInt() == 0) null else PlayInfo.CREATOR.createFromParcel(parcel)
            val moreList = if (parcel.readInt() == 0) null else {
                MutableList(parcel.readInt()) {
                    // CREATOR here is Game's own companion, so each nested Game is rebuilt
                    // recursively, including its own moreList.
                    if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
                }
            }
            // The value int is read only when the flag is 1, matching the two-int form written at
            // 76.
            val moreCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val appDownUrl = if (parcel.readInt() == 0) null else AppDownUrlInfo.CREATOR.createFromParcel(parcel)
            val operateType = parcel.readString()
            // Any non-zero second int becomes true, so the 1 written for true reads back as true.
            val buttonDynamic = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val matchInfo = if (parcel.readInt() == 0) null else MatchInfo.CREATOR.createFromParcel(parcel)
            // game_level is read last because it is written last at 98.
            val gameLevel = if (parcel.readInt() == 0) null else GameRankLevelModel.CREATOR.createFromParcel(parcel)
            return Game(
                id,
                name,
                icon,
                intro,
                version,
                playersOnline,
                type,
                background,
                playInfo,
                moreList,
                moreCount,
                appDownUrl,
                operateType,
                buttonDynamic,
                matchInfo,
                gameLevel,
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the Parcel APIs that read
         * arrays of Game.
         */
        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
