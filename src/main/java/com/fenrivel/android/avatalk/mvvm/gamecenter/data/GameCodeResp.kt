/*
 * Holds a game code response, with its nested game configuration and UI settings, and lets it move
 * between Android components through a Parcel. Each class writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which its
 * CREATOR calls. Each nullable number or nested object is preceded by an int flag: 0 means null, 1
 * means a value follows. GameCodeResp nests Config, and Config nests UIConfig; each writes its
 * fields straight into the same parcel.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏
 * @param code 游戏code
 * @param config 游戏配置
 * @param expire_date 过期时间
 * @return GameCodeResp
 */
data class GameCodeResp(
    val code: String? = null,
    val expire_date: Long? = null,
    val user_open_id: String? = null,
    val config: Config?,
    val txn_id: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: code, flag and expire_date, user_open_id,
     * flag and config, txn_id. If either order changes without the other, every later read shifts
     * to the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) Config(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // For example, a null expire_date writes only 0, while 5000 writes 1 and then the long
        // 5000; the reader consumes the long only after it sees a non-zero flag.
        if (expire_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expire_date)
        }
        parcel.writeString(user_open_id)
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Config writes its fields directly into this parcel rather than as a separate
            // parcelable, so the reader must call Config(parcel) at this same position.
            config.writeToParcel(parcel, flags)
        }
        parcel.writeString(txn_id)
    }

    /**
     * 0 tells the platform that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Kotlin exposes it as the static CREATOR field
     * that the platform looks up by name when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GameCodeResp> {
        override fun createFromParcel(parcel: Parcel): GameCodeResp {
            return GameCodeResp(parcel)
        }

        override fun newArray(size: Int): Array<GameCodeResp?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * @param app_id 游戏appid
     * @param app_channel 渠道
     * @param game_mode 游戏的模式
     * @param game_config_scene_mode 游戏的场景
     * @param game_config_currency_icon 游戏币图标地址
     * @param role 游戏内房间内的角色
     * @param resurrect_gold_coin 金币复活的金币数量
     * @param ui_config  UI展示数据参数
     * @param full_screen 游戏是否全屏
     * @return Config
     */

data class Config(
        val app_id: Long?,
        val app_channel: String?,
        val game_mode: String?,
        val game_config_scene_mode: Int?,
        val game_config_currency_icon: String?,
        val role: Int?,
        val resurrect_gold_coin: Long?,
        val ui_config: UIConfig?,
        val full_screen: Boolean?
    ) : Parcelable {
        /**
         * Mirrors writeToParcel field by field. It reads app_id, app_channel, game_mode, scene
         * mode, icon, role and resurrect_gold_coin, then ui_config and full_screen. Each nullable
         * number or object is read only after a non-zero flag.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else UIConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (app_id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(app_id)
            }
            parcel.writeString(app_channel)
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
                // UIConfig writes inline, so the constructor reads it back through
                // UIConfig.CREATOR.createFromParcel at the same position.
                ui_config.writeToParcel(parcel, flags)
            }
            // full_screen takes two ints: the presence flag, then 1 for true or 0 for false. For
            // example, false writes 1,0 and null writes just 0.
            if (full_screen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (full_screen) 1 else 0)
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
         *@param bg 应用背景
         *@param bg_color 页面背景颜色
         *@param avatar_frame_color 头像框背景颜色
         *@return UIConfig
         */
        data class UIConfig(
            var bg: String = "",
            var bg_color: String = "",
            var avatar_frame_color: List<String>? = null
        ) : Parcelable {
            /**
             * bg and bg_color are read with !!, so a null string at either position throws a
             * NullPointerException. avatar_frame_color can come back null, because
             * writeStringList(null) is read back as null by createStringArrayList.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bg)
                parcel.writeString(bg_color)
                parcel.writeStringList(avatar_frame_color)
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
}
