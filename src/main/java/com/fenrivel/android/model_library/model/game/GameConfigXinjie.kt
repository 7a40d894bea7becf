/*
 * Holds the settings handed to a game view (region, balance, user name and avatar, play mode,
 * safe-area insets, full-screen flag and nested UI colors) and moves them through an Android
 * Parcel. writeToParcel and the Parcel constructor must use the same field order. Each nullable
 * number is preceded by an int flag, 0 for null and 1 for present, so the reader knows whether a
 * value follows. The nested UIConfig is written by its own writeToParcel after a flag, and is read
 * back through its CREATOR.
 */
package com.fenrivel.android.model_library.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameConfigXinjie(
    var language: String? = null, //地区（平台发送过来的国家id）
    var currencyBalance: Long? = 0,//余额
    var currencyIcon: String? = "",
    var userName: String = "",
    var userAvatar: String = "",
    var gameMode: Int? = 1,  //游戏模式(1:自动 2:半自动 3:手动 默认是1)
    var safeBottom: Int? = 0, //底部安全区 pt值
    var safeTop: Int? = 0,    //顶部安全区 pt值
    var isFullScreen: Int? = 0,   //是否全面屏 1：是 0：不是 默认0
    var ui: UIConfig? = null
) : BaseGameConfig(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, a null gameMode was
     * written as the single int 0, so the let yields null and no further int is consumed, which
     * keeps safeBottom and the later fields aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() != 0) UIConfig.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        // Strings need no flag because writeString stores null itself. Numbers get a presence int
        // before the value.
        parcel.writeInt(if (currencyBalance == null) 0 else 1)
        currencyBalance?.let { parcel.writeLong(it) }
        parcel.writeString(currencyIcon)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeInt(if (gameMode == null) 0 else 1)
        gameMode?.let { parcel.writeInt(it) }
        parcel.writeInt(if (safeBottom == null) 0 else 1)
        safeBottom?.let { parcel.writeInt(it) }
        parcel.writeInt(if (safeTop == null) 0 else 1)
        safeTop?.let { parcel.writeInt(it) }
        parcel.writeInt(if (isFullScreen == null) 0 else 1)
        isFullScreen?.let { parcel.writeInt(it) }
        // The flag lets the reader skip UIConfig.CREATOR when ui is null. Without it, the reader
        // could not tell an absent config from the bytes that follow.
        parcel.writeInt(if (ui == null) 0 else 1)
        ui?.let { it.writeToParcel(parcel, flags) }
    }

    /**
     * Holds the navigation bar background and the avatar frame colors. It is parceled as two
     * strings followed by a string list, and the constructor below reads them back in that same
     * order.
     */
    data class UIConfig(
        var navBg: String = "",   //导航条背景色图片地址
        var navBgColor: String = "",  //导航条背景色
        var avatarFrameColor: List<String>? = null  //头像框色值（左上和右下），返回null或者空数组 前端本地处理

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(navBg)
            parcel.writeString(navBgColor)
            parcel.writeStringList(avatarFrameColor)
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

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
     * allocate typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<GameConfigXinjie> {

        override fun createFromParcel(parcel: Parcel): GameConfigXinjie {
            return GameConfigXinjie(parcel)
        }

        override fun newArray(size: Int): Array<GameConfigXinjie?> {
            return arrayOfNulls(size)
        }
    }
}
