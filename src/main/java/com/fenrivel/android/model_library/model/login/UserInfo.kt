/*
 * Holds a user's profile, relation, balance and level fields on top of those inherited from
 * BaseUserModel, and moves the whole profile across Android Parcel boundaries. writeToParcel lets
 * the base class write its part first, then appends this class's own fields.
 * Creator.createFromParcel reads the base part into a temporary BaseUserModel, reads the rest in
 * the same sequence, builds a UserInfo and copies the base values onto it. copyFrom updates an
 * existing instance in place from another one. The small query methods derive display strings and
 * relation checks from the stored fields.
 */
package com.fenrivel.android.model_library.model.login

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import java.io.Serializable
import java.util.ArrayList

open class UserInfo(
        var relation: String? = null,
        var birthday: String? = null,
        var limit_chats: String? = null,
        var is_third: String? = null,
        open var online: String? = null,
        var intro: String? = null,
        var point: Int = 0,
        var fans_count: Int = 0,
        var follow_count: Int = 0,
        var follow_status: String? = null,
        var country: CountryInfo? = null,
        var image_list: List<BgBannerModel>? = null,
        var in_hall_id: String? = null,
        var received_diamond: String? = null,
        var guild_id: String? = null,
        var grade: String? = null,
        var gold_coin: Long = 0L,
        var ticket: Long = 0L,
        var diamond: Long = 0L,
        var sdk_version: Int = 0,
        var random_word: String? = null,
        var is_in_hall: String? = null,
        var firstLetter: String = "",
        var isSelected: Boolean = false,
        var is_user: Boolean? = false,
        var vip_coupon_recommond: LoginResp.VipCouponRecommond? = null,
        var user_level: Int? = null,
        var user_score: Int? = null,
        var user_level_icon: String? = null,
        var game_level_info: GameRankLevelModel? = null
) : BaseUserModel(), Parcelable, Serializable {
    /**
     * Builds a relative path from user_level_icon: an icon value of "5" gives
     * "/wegame/userLevel/5_bg.webp", while a null icon is formatted as the text "null".
     */
    fun getLevelBgUrl(): String {
        return String.format("/wegame/userLevel/%s_bg.webp", user_level_icon)
    }

    fun setIs_third(is_third: String?) {
        this.is_third = is_third
    }

    /**
     * Returns follow_count as decimal text, so a count of 12 becomes "12" and the default 0
     * becomes "0".
     */
    fun getFollowCount(): String {
        return follow_count.toString()
    }

    /**
     * Does the same conversion as getFollowCount, applied to fans_count.
     */
    fun getFansCount(): String {
        return fans_count.toString()
    }

    fun getInterestString(): String {
        val interest = StringBuilder()
        if (interest.isNotEmpty()) {
            interest.deleteCharAt(interest.length - 1)
        }
        return interest.toString()
    }

    /**
     * Returns the inherited age after one space, so an age of 25 gives " 25".
     */
    fun getUserDescription(context: Context): String {
        return " $age"
    }

    /**
     * 是否互相关注
     */
    fun isBothFriend() : Boolean {
        // Mutual following is recognised only by the exact value "BOTH_FRIEND"; a null or empty
        // relation yields false.
        return if(TextUtils.isEmpty(relation)) {
            false
        } else {
            "BOTH_FRIEND" == relation
        }
    }

    /**
     * 是否已关注
     */
    fun isMyFriend() : Boolean {
        // Both "BOTH_FRIEND" and "MY_FRIEND" count as following, so every mutual friend is also
        // reported here; any other value, or a null or empty one, gives false.
        if (!TextUtils.isEmpty(relation) && ("BOTH_FRIEND" == relation || "MY_FRIEND" == relation)) {
            return true
        }
        return false
    }

    fun isV1Call(): Boolean {
        // Only sdk_version 1 matches; the default 0 and any other version return false.
        return sdk_version == 1
    }

    /**
     * Overwrites this instance's listed fields, both inherited and own, with those of mUserInfo; a
     * null argument leaves everything unchanged. Object and list fields such as country,
     * image_list and vip_info are assigned by reference, so afterwards both instances point to the
     * same objects.
     */
    fun copyFrom(mUserInfo: UserInfo?) {
        if (mUserInfo != null) {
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
            smart_id = mUserInfo.smart_id
            avatar_frame = mUserInfo.avatar_frame
            country = mUserInfo.country
            in_hall_id = mUserInfo.in_hall_id
            received_diamond = mUserInfo.received_diamond
            image_list = mUserInfo.image_list
            vip_info = mUserInfo.vip_info
            boss_rank = mUserInfo.boss_rank
            fans_board_level = mUserInfo.fans_board_level
            gold_coin = mUserInfo.gold_coin
            diamond = mUserInfo.diamond
            t = mUserInfo.t
            user_level = mUserInfo.user_level
            user_score = mUserInfo.user_score
            user_level_icon = mUserInfo.user_level_icon
        }
    }

    fun hasTest(): Boolean {
        return false
    }

    /**
     * Field order here is the wire format. The inherited user fields go first, in BaseUserModel's
     * layout, then this class's own. createFromParcel reads the same values in the same
     * sequence, so adding, removing or reordering a field must change both methods together, or
     * every later read is shifted. Each nullable object or number is preceded by an int flag: 0
     * for null, 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base class's fields must come first, because createFromParcel begins by handing the
        // parcel to BaseUserModel.CREATOR.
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
        if (this.country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.country!!.writeToParcel(dest, flags)
        }
        if (this.image_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count is written before the elements, so the reader can size its list
            // and knows how many BgBannerModel entries to read back.
            dest.writeInt(this.image_list!!.size)
            for (i in this.image_list!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.in_hall_id)
        dest.writeString(this.received_diamond)
        dest.writeString(this.guild_id)
        dest.writeString(this.grade)
        dest.writeLong(this.gold_coin)
        dest.writeLong(this.ticket)
        dest.writeLong(this.diamond)
        dest.writeInt(this.sdk_version)
        dest.writeString(this.random_word)
        dest.writeString(this.is_in_hall)
        dest.writeString(this.firstLetter)
        // isSelected is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.isSelected) 1 else 0)
        if (this.is_user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present is_user takes two ints: false is written as 1 then 0, and true as 1 then
            // 1, while null is a single 0.
            dest.writeInt(if (this.is_user!!) 1 else 0)
        }
        if (this.vip_coupon_recommond == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.vip_coupon_recommond!!.writeToParcel(dest, flags)
        }
        if (this.user_level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.user_level!!)
        }
        if (this.user_score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.user_score!!)
        }
        dest.writeString(this.user_level_icon)
        if (this.game_level_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.game_level_info!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Rebuilds a UserInfo from a parcel written by writeToParcel; reading must start at the
     * position where that write began.
     */
    class Creator :Parcelable.Creator<UserInfo>{
        override fun createFromParcel(source: Parcel): UserInfo {
            // Consumes the base part of the parcel into a separate BaseUserModel, whose values are
            // copied onto the result in the apply block below.
            val user = BaseUserModel.CREATOR.createFromParcel(source)
            val relation: String? = source.readString()
            val birthday: String? = source.readString()
            val limit_chats: String? = source.readString()
            val is_third: String? = source.readString()
            val online: String? = source.readString()
            val intro: String? = source.readString()
            val point: Int = source.readInt()
            val fans_count: Int = source.readInt()
            val follow_count: Int = source.readInt()
            val follow_status: String? = source.readString()
            // A zero flag means the value was absent and nothing more was written for it; any
            // other flag is followed by the nested object's data.
            val country: CountryInfo? = (if (source.readInt() == 0) null else CountryInfo.CREATOR.createFromParcel(source))
            var image_list: ArrayList<BgBannerModel>? = null
            if (source.readInt() != 0) {
                val list_size = source.readInt()
                // The list is created with the written count as its capacity; a count of 0 yields
                // an empty list, not null.
                image_list = ArrayList<BgBannerModel>(list_size)
                for (k in 0 until list_size) {
                    image_list.add(BgBannerModel.CREATOR.createFromParcel(source))
                }
            }
            val in_hall_id: String? = source.readString()
            val received_diamond: String? = source.readString()
            val guild_id: String? = source.readString()
            val grade: String? = source.readString()
            val gold_coin: Long = source.readLong()
            val ticket: Long = source.readLong()
            val diamond: Long = source.readLong()
            val sdk_version: Int = source.readInt()
            val random_word: String? = source.readString()
            val is_in_hall: String? = source.readString()
            // The non-null assertion relies on writeToParcel having written firstLetter, which is
            // declared as a non-null String.
            val firstLetter: String = source.readString()!!
            val isSelected: Boolean = source.readInt() != 0
            // Reads the flag, then reads a second int only when the flag is non-zero; the pair 1,
            // 0 becomes false and a lone 0 becomes null.
            val is_user: Boolean? = if (source.readInt() == 0) null else source.readInt() != 0
            val vip_coupon_recommond: LoginResp.VipCouponRecommond? = if (source.readInt() == 0) null else LoginResp.VipCouponRecommond.CREATOR.createFromParcel(source)
            val user_level: Int? = if (source.readInt() == 0) null else source.readInt()
            val user_score: Int? = if (source.readInt() == 0) null else source.readInt()
            val user_level_icon: String? = source.readString()
            val game_level_info: GameRankLevelModel? = if (source.readInt() == 0) null else GameRankLevelModel.CREATOR.createFromParcel(source)
            // Arguments are passed by position, so their order must follow the primary
            // constructor's parameter list.
            return UserInfo(relation, birthday, limit_chats, is_third, online, intro, point, fans_count, follow_count,
                    follow_status, country, image_list, in_hall_id, received_diamond, guild_id,
                    grade, gold_coin, ticket, diamond, sdk_version, random_word,
                    is_in_hall, firstLetter, isSelected, is_user, vip_coupon_recommond,
                    user_level, user_score, user_level_icon, game_level_info).apply {
                // Copies the base fields that BaseUserModel.CREATOR restored; any base field not
                // listed here keeps its default value on the new object.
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
                medal = user.medal
                nft_wallet_address = user.nft_wallet_address
                boss_rank = user.boss_rank
                fans_board_level = user.fans_board_level
                fansNameplate = user.fansNameplate
                t = user.t
            }
        }

        /**
         * Returns an array of the requested size whose entries are all null until the caller fills
         * them.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls<UserInfo>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
