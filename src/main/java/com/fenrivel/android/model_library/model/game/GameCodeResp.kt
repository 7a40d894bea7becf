/*
 * Holds a game code response (code, expiry, user id, transaction id, play data) plus nested
 * provider info, config and UI config, and moves the whole tree through an Android Parcel. Each
 * class writes its fields in declaration order in writeToParcel, and its Parcel constructor reads
 * them back in that same order. Nested objects are written inline by calling the child's
 * writeToParcel and read back through the child's CREATOR, so the parcel holds one flat sequence
 * with no per-object headers. Nullable numbers, booleans and nested objects get a leading int
 * flag, while strings rely on Parcel's own null handling. Any change to a field's order or type
 * must be made in both the writer and the reader of that class, or every later field is misread.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameCodeResp(
    val code: String? = null,
    val expire_date: Long? = null,
    val user_open_id: String? = null,
    val provider_info: GameProviderInfo? = null,
    val txn_id: String? = null,
    val play_data: String? = null,
) : Parcelable {

    /**
     * Mirrors writeToParcel at the bottom of the class. A flag of 0 yields null and consumes
     * nothing more; any other flag means the value follows. provider_info is read inline from the
     * same parcel, so the reader must consume exactly what the writer wrote before txn_id is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameProviderInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
    )

    data class GameProviderInfo(
        val gid: Long?,
        val gid_str: String?,
        val app_id: Long?,
        val app_id_str: String?,
        val app_channel: String?,
        val app_key: String?,
        val config: Config?,
    ) : Parcelable {

        // Reads the seven fields in the order writeToParcel below writes them. config is delegated
        // to Config's CREATOR, which keeps reading from the same parcel position.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Config.CREATOR.createFromParcel(parcel),
        )

        // For example, gid = null and app_id = 7 write 0, then gid_str, then 1 and 7L. The reader
        // sees the 0, skips the long and reads gid_str next.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (gid == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(gid)
            }
            parcel.writeString(gid_str)
            if (app_id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(app_id)
            }
            parcel.writeString(app_id_str)
            parcel.writeString(app_channel)
            parcel.writeString(app_key)
            if (config == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Config is written inline with no length prefix, so Config's reader must consume
                // exactly what its writer produces.
                config.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameProviderInfo> {
            override fun createFromParcel(parcel: Parcel): GameProviderInfo {
                return GameProviderInfo(parcel)
            }

            override fun newArray(size: Int): Array<GameProviderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Config(
        val game_mode: String?,
        val game_config_scene_mode: Int?,
        val game_config_currency_icon: String?,
        val role: Int?,
        val gsp: Int?,
        val resurrect_gold_coin: Long?,
        val ui_config: UIConfig?,
        val full_screen: Boolean?,
        val share_menu: Int? = 0,
        val menu_bar: Int? = 0,
    ) : Parcelable {

        /**
         * Reads the ten fields in writer order. share_menu and menu_bar default to 0 in the
         * primary constructor, but a parcel carrying a 0 flag restores them as null rather than 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else UIConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(game_mode)
            if (game_config_scene_mode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(game_config_scene_mode)
            }
            parcel.writeString(game_config_currency_icon)
            if (role == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(role)
            }
            if (gsp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gsp)
            }
            if (resurrect_gold_coin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(resurrect_gold_coin)
            }
            if (ui_config == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                ui_config.writeToParcel(parcel, flags)
            }
            if (full_screen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A Boolean is stored as int 1 or 0 after its presence flag, and the reader treats
                // any non-zero value as true. For example, full_screen = false writes 1 then 0,
                // and is read back as false.
                parcel.writeInt(if (full_screen) 1 else 0)
            }
            if (share_menu == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(share_menu)
            }
            if (menu_bar == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(menu_bar)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(parcel)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * bg and bg_color are non-null and default to empty strings; only avatar_frame_color may
         * be null.
         */
        data class UIConfig(
            var bg: String = "",
            var bg_color: String = "",
            var avatar_frame_color: List<String>? = null,
        ) : Parcelable {
            /**
             * The writer always writes non-null bg and bg_color, so the reader asserts non-null on
             * both. createStringArrayList returns null when the writer passed a null list, so
             * avatar_frame_color round-trips as null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bg)
                parcel.writeString(bg_color)
                // writeStringList writes a length followed by each string, and writes a null
                // marker for a null list, so no extra presence flag is needed here.
                parcel.writeStringList(avatar_frame_color)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UIConfig> {
                override fun createFromParcel(parcel: Parcel): UIConfig {
                    return UIConfig(parcel)
                }

                override fun newArray(size: Int): Array<UIConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (expire_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expire_date)
        }
        parcel.writeString(user_open_id)
        if (provider_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Provider info and its nested config follow inline, so txn_id and play_data come
            // after the entire nested tree in the parcel.
            provider_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(txn_id)
        parcel.writeString(play_data)
    }

    /**
     * Returns 0 because none of these classes write file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild a GameCodeResp from a parcel. newArray returns an array
     * of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<GameCodeResp> {
        override fun createFromParcel(parcel: Parcel): GameCodeResp {
            return GameCodeResp(parcel)
        }

        override fun newArray(size: Int): Array<GameCodeResp?> {
            return arrayOfNulls(size)
        }
    }

}
