/*
 * Holds one room entry from the home screen, lets it pass through an Android Parcel, and can turn
 * it into a ChatRoomModel. writeToParcel and CREATOR.createFromParcel must handle fields in
 * exactly the same order. Strings are written directly, and each nullable Int, HomeMemberModel or
 * CountryInfo gets a 0/1 presence flag first. owner_userinfo goes through writeParcelable instead.
 * Any field that is added, removed or reordered must be changed on both sides together, or every
 * later value is read from the wrong position.
 */
package com.fenrivel.android.avatalk.model.home

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.CountryInfo
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.ChatRoomModel

/**
 * 首页房间实体，可转换为 ChatRoomModel
 * @property privacy String? 语音房间隐私类型
 * @property is_music Int? 是否正在播放音乐
 * @property theme_name String? 主题标签
 * @property game_icon String? 语音房间内正在玩的游戏
 * @property owner_userinfo UserInfo? 房主用户信息
 * @property members HomeMemberModel? 在语音房间的成员
 * @property is_follow Int? 是否关注
 * @property hots Int? 热度
 * @property country CountryInfo? 国家信息
 * @property type String? 为 hall 时表示大厅
 */
data class HomeMainChatRoomModel(
        var party_id: String? = "",
        var privacy: String? = "",
        var is_music: Int? = 0,
        var is_game: Int? = 0,
        var index: Int? = 0,
        var theme_name: String? = "",
        var game_icon: String? = "",
        var owner_userinfo: UserInfo? = null,
        var name: String? = "",
        var members: HomeMemberModel? = null,
        var is_follow: Int?,
        var hots: Int?,
        var country: CountryInfo?,
        var cover: String?,
        var type: String?
) : Parcelable {

    /**
     * Copies only party_id, privacy, name, and owner_userinfo (which becomes create_userinfo).
     * Every other field of the new ChatRoomModel keeps whatever its no-argument constructor sets.
     */
    fun toOtherChatRoomModel(): ChatRoomModel {
        val mChatRoomModel = ChatRoomModel()
        mChatRoomModel.party_id = party_id
        mChatRoomModel.privacy = privacy
        mChatRoomModel.create_userinfo = owner_userinfo
        mChatRoomModel.name = name
        return mChatRoomModel
    }

    fun isHall(): Boolean {
        // Only the exact string "hall" returns true, so a null or any other type gives false.
        return "hall" == type
    }

    fun isFollow(): Boolean {
        // Only the value 1 counts as followed, so null, 0 or 2 all return false.
        return is_follow == 1
    }

    /**
     * 房间成员列表
     * @property count Int 总数
     * @property list List<String>? 成员列表
     */
    data class HomeMemberModel(
            var count: Int = 0,
            var list: List<String>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            // The list is written after count, and createFromParcel reads the two in that same
            // order. A null list comes back as null, not as an empty list.
            dest.writeStringList(list)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HomeMemberModel> = object : Parcelable.Creator<HomeMemberModel> {
                override fun createFromParcel(parcel: Parcel): HomeMemberModel {
                    val count = parcel.readInt()
                    val list = parcel.createStringArrayList()
                    return HomeMemberModel(count, list)
                }

                override fun newArray(size: Int): Array<HomeMemberModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(party_id)
        dest.writeString(privacy)
        // The presence flag keeps null apart from zero. For example, is_music = 3 writes 1 then 3,
        // while null writes a single 0 and the reader stores null without reading a value.
        if (is_music == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_music!!)
        }
        if (is_game == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_game!!)
        }
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index!!)
        }
        dest.writeString(theme_name)
        dest.writeString(game_icon)
        // Unlike the nested models, this call records the object's class, so the reader passes a
        // class loader to rebuild it.
        dest.writeParcelable(owner_userinfo, flags)
        dest.writeString(name)
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The member model is written inline without its class name, so the reader must call
            // HomeMemberModel.CREATOR directly rather than readParcelable.
            members!!.writeToParcel(dest, flags)
        }
        if (is_follow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_follow!!)
        }
        if (hots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hots!!)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Reading this back depends on CountryInfo.CREATOR consuming exactly what
            // CountryInfo.writeToParcel wrote here.
            country!!.writeToParcel(dest, flags)
        }
        // These two strings need no flag because writeString already stores null.
        dest.writeString(cover)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeMainChatRoomModel> = object : Parcelable.Creator<HomeMainChatRoomModel> {
            override fun createFromParcel(parcel: Parcel): HomeMainChatRoomModel {
                // Kotlin evaluates constructor arguments left to right, so each flag readInt runs
                // before the value it guards. The order of this list is what keeps it in step with
                // writeToParcel.
                return HomeMainChatRoomModel(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(HomeMainChatRoomModel::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else HomeMemberModel.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else CountryInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString())
            }

            // Returns an all-null array of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<HomeMainChatRoomModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
