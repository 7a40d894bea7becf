/*
 * Holds one entry of the home hall list: display fields, an identity by hid, and hand-written
 * Parcelable support. equals and hashCode use only hid, so two instances with the same hid count
 * as equal in sets and diffs even when their contents differ. clone refreshes an existing instance
 * from a newer copy without touching hid. The writer and the Creator must handle the same fields
 * in the same order; nullable Ints and the online user list are prefixed by a 0/1 presence flag.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.CountryInfoModel
import com.fenrivel.android.avatalk.model.BaseLanguageModel
import java.io.Serializable

class HallItemModel(var index: Int, var game_type: String? = "", var avatars:
ArrayList<String>?, var theme_name: String?,var theme:BaseLanguageModel?, var is_follow: Int, var hots: String?,
                    var hid: String?, var privacy: Boolean, var name: String?,
var type: String?, var theme_name_color:String?, var cover:String?,var owner_userinfo:BaseUserModel?,
                    var country: CountryInfoModel? = null, var cover_vip: Int? = null,
                    /** 封面模糊半径 = blurred/4 */
                    var blurred: Int? = null,
                    /** 房间在线用户 */
                    var online_users: List<OnlineUser>? = null,
                    /** 幸运礼盒标识 */
                    var is_luckybox: Int? = 0
): Parcelable {
    /**
     * Divides blurred by 4 as a float and clamps the result to 0..25, with null counted as 0. For
     * example, 60 gives 15f, 120 gives 30f clamped to 25f, and a negative value gives 0f.
     */
    fun getCoverBlurred(): Float = ((blurred ?: 0) / 4f).coerceIn(0f, 25f)
    /**
     * Copies every field except hid and theme, so equality and hashCode stay the same. Lists and
     * objects are shared by reference. theme_name is taken from target.theme?.languageText, not
     * target.theme_name, so it becomes null whenever target.theme is null.
     */
    fun clone(target: HallItemModel){
        index=target.index
        avatars=target.avatars
        theme_name=target.theme?.languageText
        is_follow=target.is_follow
        hots = target.hots
        privacy = target.privacy
        name = target.name
        type = target.type
        theme_name_color = target.theme_name_color
        cover = target.cover
        cover_vip = target.cover_vip
        owner_userinfo = target.owner_userinfo
        country = target.country
        blurred = target.blurred
        game_type = target.game_type
        online_users = target.online_users
        is_luckybox = target.is_luckybox
    }

    /**
     * Because of the javaClass check, a subclass instance never equals a HallItemModel. Two items
     * whose hid is null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HallItemModel
        return hid == other.hid
    }
    /**
     * Kotlin's nullable hashCode returns 0 for a null hid, which stays consistent with equals.
     */
    override fun hashCode(): Int = hid.hashCode()

    /**
     * The compare is exact and case-sensitive, so a null or default empty game_type makes both
     * isPk and isGame false.
     */
    val isPk: Boolean get() = game_type == HallGameType.PK
    val isGame: Boolean get() = game_type == HallGameType.SUD_GAME

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(game_type)
        dest.writeStringList(avatars)
        dest.writeString(theme_name)
        // theme goes through Java serialization, so the runtime object must implement
        // Serializable. createFromParcel casts it back after readSerializable.
        dest.writeSerializable(theme as Serializable?)
        dest.writeInt(is_follow)
        dest.writeString(hots)
        dest.writeString(hid)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (privacy) 1 else 0)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(theme_name_color)
        dest.writeString(cover)
        dest.writeParcelable(owner_userinfo, flags)
        dest.writeParcelable(country, flags)
        // 可空 Int：先写标记位，非空时再写值
        dest.writeInt(if (cover_vip == null) 0 else 1)
        if (cover_vip != null) dest.writeInt(cover_vip!!)
        dest.writeInt(if (blurred == null) 0 else 1)
        if (blurred != null) dest.writeInt(blurred!!)
        // List<OnlineUser> 手动序列化：nullable flag + size + 元素
        dest.writeInt(if (online_users == null) 0 else 1)
        // Each OnlineUser writes its own fields directly, with no class name stored, so the reader
        // must call OnlineUser.CREATOR itself for exactly size elements.
        online_users?.let {
            dest.writeInt(it.size)
            for (u in it) u.writeToParcel(dest, flags)
        }
        // 幸运礼盒标识：可空 Int
        dest.writeInt(if (is_luckybox == null) 0 else 1)
        if (is_luckybox != null) dest.writeInt(is_luckybox!!)
    }

    class Creator : Parcelable.Creator<HallItemModel> {
        override fun createFromParcel(parcel: Parcel): HallItemModel {
            val index = parcel.readInt()
            val gameType = parcel.readString()
            val avatars = parcel.createStringArrayList()
            val themeName = parcel.readString()
            val theme = parcel.readSerializable() as BaseLanguageModel?
            val isFollow = parcel.readInt()
            val hots = parcel.readString()
            val hid = parcel.readString()
            val privacy = parcel.readInt() != 0
            val name = parcel.readString()
            val type = parcel.readString()
            val themeNameColor = parcel.readString()
            val cover = parcel.readString()
            val ownerUserinfo = parcel.readParcelable<BaseUserModel>(HallItemModel::class.java.classLoader)
            val country = parcel.readParcelable<CountryInfoModel>(HallItemModel::class.java.classLoader)
            // The first readInt is the flag, and a second readInt for the value happens only when
            // the flag is nonzero, which mirrors the writer. For example, cover_vip 3 is written
            // as 1 then 3 and reads back as 3, while null is written as a lone 0.
            val coverVip = if (parcel.readInt() == 0) null else parcel.readInt()
            val blurred = if (parcel.readInt() == 0) null else parcel.readInt()
            // List<OnlineUser> 手动反序列化
            val onlineUsers = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Reading continues right after the last user, so any mismatch inside OnlineUser's
                // own read and write shifts the isLuckybox read that follows.
                ArrayList<OnlineUser>(size).apply {
                    for (i in 0 until size) add(OnlineUser.CREATOR.createFromParcel(parcel))
                }
            }
            val isLuckybox = if (parcel.readInt() == 0) null else parcel.readInt()
            // These arguments are positional, so they must follow the constructor order, which
            // here matches the parcel order.
            return HallItemModel(index, gameType, avatars, themeName, theme,
                isFollow, hots, hid, privacy, name, type, themeNameColor, cover, ownerUserinfo,
                country, coverVip, blurred, onlineUsers, isLuckybox)
        }

        override fun newArray(size: Int): Array<HallItemModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallItemModel> = Creator()
    }

}
