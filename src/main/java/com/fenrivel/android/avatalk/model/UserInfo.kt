/*
 * Holds one user's profile as a Room row in user_info_data keyed by uid, and passes it between
 * components as a Parcelable or Serializable. The relation and follow_status fields hold string
 * codes, and the is... helpers read them. copyFrom refreshes an existing instance in place from
 * another, and toImModel copies a subset into the IM kit's own UserInfo. Parceling writes the
 * BaseUserModel fields first and then this class's fields, and CREATOR reads them back in that
 * order, rebuilding a base object and copying its fields onto the new instance.
 */
package com.fenrivel.android.avatalk.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.ChatBubble
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.model_library.model.login.CountryInfo
import java.io.Serializable

@Entity(tableName = "user_info_data", primaryKeys = ["uid"])
open class UserInfo(
    var relation: String? = null, // 关系
    var birthday: String? = null,
    var limit_chats: String? = null, // 没关注发前多少条
    var is_third : String? = null, //是否为第三方用户
    open var online: String? = null, // 在线状态
    var intro: String? = null,
    var point: Int = 0,
    var fans_count: Int = 0,
    var follow_count: Int = 0,
    var follow_status: String? = null, // 关注状态
    var country: CountryInfo? = null, // 国籍
    var image_list: MutableList<BgBannerModel>? = null, // 相册
    var in_hall_id: String? = null, // 在通话中的房间id
    var received_diamond: String? = null, // 已领取钻石
    var guild_id: String? = null, // 当前加入的公会id
    var grade: String? = null,
    var party_info: PartyInfo? = null,
    @ColumnInfo(defaultValue = "0") var gold_coin: Long = 0L, //金币数量
    @ColumnInfo(defaultValue = "0") var diamond: Long = 0L,  //砖石数量
    var chat_bubble: ChatBubble? = null, // 气泡
    var sdk_version:Int=0, // sdk版本
    var random_word: String?=null, // 搭讪话术
     @Ignore private var is_in_hall:String?=null, //是否在房间
    @Ignore var firstLetter:String="", //首字母
    @Ignore var isSelected:Boolean=false
) : BaseUserModel(), Parcelable,Serializable {

    /**
     * Uses the inherited age, so a user aged 25 yields the localized age label, a space, then 25.
     */
    fun getUserDescription(context: Context): String {
        return "${context.resources.getString(R.string.age)} ${age}"
    }

    fun isBothFriend(): Boolean {
        // A null or empty relation is never a friend, and only the exact value BOTH_FRIEND counts
        // here.
        return if (TextUtils.isEmpty(relation))
            false
        else "BOTH_FRIEND" == relation
    }

    /**
     * Wider than isBothFriend because MY_FRIEND also counts, so every BOTH_FRIEND user is a friend
     * here too.
     */
    fun isMyFriend(): Boolean {
        return if (TextUtils.isEmpty(relation)) {
            false
        } else ("BOTH_FRIEND" == relation
                || "MY_FRIEND" == relation)
    }

    fun isV1Call(): Boolean {
        // The default sdk_version of 0 counts as not V1.
        return sdk_version == 1
    }

    fun isFollow(): Boolean {
        // FOLLOW and ALLFOLLOW both count, while FOLLOWME and null give false.
        return follow_status == "FOLLOW" || follow_status == "ALLFOLLOW"
    }

    fun isBothFollow(): Boolean {
        // Only ALLFOLLOW counts, so whenever this is true, isFollow is true as well.
        return follow_status == "ALLFOLLOW"
    }

    fun isFollowMe(): Boolean {
        return follow_status == "FOLLOWME"
    }

    fun getFollowCount(): String {
        return follow_count.toString()
    }

    fun getFansCount(): String {
        return fans_count.toString()
    }

    /**
     * Formats fans_count into the fans_count string resource, unlike getFansCount, which returns
     * just the bare number.
     */
    fun getFansCountStr(): String {
        return ResourcesUtils.getString(R.string.fans_count, fans_count)
    }

    fun getInterestString(): String {
        val ids = StringBuilder()
        if (ids.isNotEmpty()) {
            ids.deleteCharAt(ids.length - 1)
        }
        return ids.toString()
    }

    /**
     * Builds a fresh IM-model object and copies only the listed fields; any other field of that
     * object keeps the value its constructor gives it.
     */
    fun toImModel(): com.fenrivel.android.im.uikit.model.UserInfo {
        return com.fenrivel.android.im.uikit.model.UserInfo().apply {
            uid = this@UserInfo.uid
            nickname = this@UserInfo.nickname
            original_head_url = this@UserInfo.original_head_url
            headimg_w48_url = this@UserInfo.headimg_w48_url
            t = this@UserInfo.t
            gender = this@UserInfo.gender
            relation = this@UserInfo.relation
            noble_info = this@UserInfo.noble_info
            boss_rank = this@UserInfo.boss_rank
            fans_board_level = this@UserInfo.fans_board_level
            chat_bubble = this@UserInfo.chat_bubble
        }
    }

    fun hasTest():Boolean{
        return false
    }

    /**
     * A null source leaves this object unchanged. References such as image_list and country are
     * shared with the source rather than duplicated. guild_id and the Room-ignored fields are not
     * copied at all.
     */
    fun copyFrom(mUserInfo: UserInfo?) {
        if (mUserInfo == null) return
        grade = mUserInfo.grade
        avatar_url = mUserInfo.avatar_url
        relation = mUserInfo.relation
        birthday = mUserInfo.birthday
        limit_chats = mUserInfo.limit_chats
        is_third = mUserInfo.is_third
        online = mUserInfo.online
        role = mUserInfo.role
        sdk_version = mUserInfo.sdk_version
        intro = mUserInfo.intro
        point = mUserInfo.point
        random_word = mUserInfo.random_word
        fans_count = mUserInfo.fans_count
        follow_count = mUserInfo.follow_count
        follow_status = mUserInfo.follow_status
        nickname = mUserInfo.nickname
        gender = mUserInfo.gender
        age = mUserInfo.age
        original_head_url = mUserInfo.original_head_url
        headimg_w48_url = mUserInfo.headimg_w48_url
        party_info = mUserInfo.party_info
        smart_id = mUserInfo.smart_id
        avatar_frame = mUserInfo.avatar_frame
        country = mUserInfo.country
        in_hall_id = mUserInfo.in_hall_id
        received_diamond = mUserInfo.received_diamond
        image_list = mUserInfo.image_list
        vip_info = mUserInfo.vip_info
        noble_info = mUserInfo.noble_info
        boss_rank = mUserInfo.boss_rank
        fans_board_level = mUserInfo.fans_board_level
        role_list = mUserInfo.role_list
        gold_coin = mUserInfo.gold_coin
        diamond = mUserInfo.diamond
        chat_bubble = mUserInfo.chat_bubble
        t = mUserInfo.t
    }

    fun setIs_third(value: String?) {
        this.is_third = value
    }


    /**
     * is_in_hall is private, so this getter and set_in_hall are the only access to it from outside
     * the class.
     */
    fun is_in_hall(): String? {
        return is_in_hall
    }

    fun set_in_hall(value: String?) {
        this.is_in_hall = value
    }

    //如果想支持数组序列化，需要一个一个实现
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inherited user fields go first, in BaseUserModel's layout; this class's own fields
        // follow in constructor-parameter order, and createFromParcel reads them back by position.
        // Any added, removed or reordered write needs the same change on the read side, or every
        // later value shifts.
        super.writeToParcel(dest, flags)
        dest.writeString(this.relation)
        dest.writeString(this.birthday)
        dest.writeString(this.limit_chats)
        dest.writeString(this.is_third)
        dest.writeString(this.online)
        dest.writeString(this.intro)
        dest.writeInt(this.point)
        dest.writeInt(this.fans_count)
        dest.writeInt(this.follow_count)
        dest.writeString(this.follow_status)
        // Each nullable nested object is preceded by a flag int: 0 means null, and 1 is followed
        // by the object's own fields. createFromParcel checks the same flag before reading.
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country!!.writeToParcel(dest, flags)
        }
        if (image_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The item count precedes the items. A list of two banners writes 1, 2 and then both
            // banners, while an empty list writes 1, 0.
            dest.writeInt(image_list!!.size)
            image_list!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.in_hall_id)
        dest.writeString(this.received_diamond)
        dest.writeString(this.guild_id)
        dest.writeString(this.grade)
        if (party_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            party_info!!.writeToParcel(dest, flags)
        }
        dest.writeLong(this.gold_coin)
        dest.writeLong(this.diamond)
        // Unlike country and party_info, chat_bubble goes through writeParcelable, which records
        // its class and handles null itself.
        dest.writeParcelable(this.chat_bubble, flags)
        dest.writeInt(this.sdk_version)
        dest.writeString(this.random_word)
        dest.writeString(this.is_in_hall)
        dest.writeString(this.firstLetter)
        // The boolean is stored as 1 or 0, and any nonzero int is read back as true.
        dest.writeInt(if (this.isSelected) 1 else 0)
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery can find it on the class.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The base fields sit at the start of the parcel, so they are read first into a
            // temporary base object. Its values are copied onto the result in the apply block.
            val user = BaseUserModel.createFromParcel(parcel)
            // Constructor arguments are evaluated left to right, which keeps each read aligned
            // with the matching write in writeToParcel.
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        CountryInfo.createFromParcel(it)
                    }

                },
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        val mutableList = arrayListOf<BgBannerModel>()
                        // The count is read once. With 3 it adds three banners, and a count of 0
                        // adds nothing but still yields an empty list rather than null.
                        repeat((0 until it.readInt()).count()){ _ ->
                            mutableList.add(BgBannerModel.CREATOR.createFromParcel(it))
                        }
                        mutableList
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        PartyInfo.createFromParcel(it)
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readParcelable(UserInfo::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readInt()!=0
            ).apply {
                // Only these base fields are carried over; any other BaseUserModel field keeps its
                // default on the result.
                uid = user.uid
                nickname = user.nickname
                age = user.age
                gender = user.gender
                headimg_w48_url = user.headimg_w48_url
                original_head_url = user.original_head_url
                avatar_url = user.avatar_url
                role = user.role
                reg_time = user.reg_time
                new_reg = user.new_reg
                mark = user.mark
                smart_id = user.smart_id
                avatar_frame = user.avatar_frame
                vip_info = user.vip_info
                noble_info = user.noble_info
                role_list = user.role_list
                medal = user.medal
                nft_wallet_address = user.nft_wallet_address
                popularity = user.popularity
                boss_rank = user.boss_rank
                fans_board_level = user.fans_board_level
                fansNameplate = user.fansNameplate
                t = user.t
            }
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
