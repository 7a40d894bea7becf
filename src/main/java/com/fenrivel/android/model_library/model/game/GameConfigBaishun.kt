/*
 * Extends BaseGameConfig with app, language, mode, role and gsp settings plus a nested Config, and
 * parcels them after the base fields. CREATOR first reads a BaseGameConfig from the parcel, then
 * reads the subclass fields. It then copies the five base fields onto the new object, because the
 * constructor takes only the subclass fields. Nullable values use the same 1/0 presence flag as
 * the base class.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameConfigBaishun(
    var appChannel: String? = null,
    var appId: Long? = null,
    var code: String? = null,
    var language: String? = null,
    //  游戏配置gameConfig
    var gameConfig: Config? = null,
    //  玩法类型
    var gameMode: String? = null,
    var role: Int?,
    var gsp: Int
) : BaseGameConfig() {

    /**
     * The inherited BaseGameConfig fields (gameId, userId, roomId, ...) are written first, in that
     * class's layout. Each write here pairs with one read in CREATOR.createFromParcel, in the same
     * order. Reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(appChannel)
        parcel.apply {
            appId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
        }
        parcel.writeString(code)
        parcel.writeString(language)
        parcel.apply {
            gameConfig?.let {
                parcel.writeInt(1)
                // Config is written inline after its flag, with no class name. createFromParcel
                // reads it back directly with Config.CREATOR.
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }
        parcel.writeString(gameMode)
        parcel.apply {
            role?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }
        // gsp is non-null, so it is written with no presence flag and read back with a plain
        // readInt.
        parcel.writeInt(gsp)
    }

    companion object {
        val defaultGsp = 101

        @JvmField
        val CREATOR: Parcelable.Creator<GameConfigBaishun> = object : Parcelable.Creator<GameConfigBaishun> {
            override fun createFromParcel(parcel: Parcel): GameConfigBaishun {
                // This read must come first. It consumes the base fields and leaves the parcel
                // positioned at appChannel.
                val base = BaseGameConfig.CREATOR.createFromParcel(parcel)
                return GameConfigBaishun(
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readString(), parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else Config.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt()
                ).apply {
                    // These base fields are not constructor properties, so the generated
                    // data-class equals, hashCode, toString and copy ignore them.
                    gameId = base.gameId
                    userId = base.userId
                    roomId = base.roomId
                    resurrectGoldCoin = base.resurrectGoldCoin
                    shareMenu = base.shareMenu
                }
            }

            override fun newArray(size: Int): Array<GameConfigBaishun?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Config(var sceneMode: Int?, var currencyIcon: String?) :Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // sceneMode = 2 writes 1 then 2, while null writes only 0. currencyIcon always
            // follows, since writeString handles null itself.
            sceneMode?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(currencyIcon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
