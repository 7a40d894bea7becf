/*
 * Holds one user's profile as read by Gson, with field names matching the JSON keys and is_new
 * mapped onto new_reg, and derives display values from it: a shortened nickname, a fallback head
 * image, gender and role checks, and boss or fan status. It also writes itself into an Android
 * Parcel and rebuilds itself through the CREATOR companion. writeToParcel and createFromParcel
 * must walk the fields in the same order. Each nullable object or boxed value is preceded by an
 * int flag, 0 for null and 1 for present.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils
import java.io.Serializable

/**
 * Only uid is non-null and every other field may be absent. createFromParcel passes values in this
 * parameter order, so reordering parameters breaks unparcelling.
 */
open class BaseUserModel(
    var uid: String = "",
    var nickname: String? = null,
    var age: Int = 0,
    var gender:String? = "secret",
    var headimg_w48_url: String? = null,
    var original_head_url: String? = null,
    var avatar_url: String? = null,
    var role: String? = null,
    var reg_time: Long? = 0,
    @SerializedName("is_new")
    var new_reg: Boolean? = false,
    var mark: MarkInfo? = null,
    var smart_id: SmartIdInfo? = null,
    var avatar_frame: AvatarFrame? = null,
    var vip_info: VipInfo? = null,
    var noble_info: NobleInfo? = null,
    var role_list: RoleListInfo? = null,
    var medal: MedalModel? = null,
    var nft_wallet_address: String? = null,
    var popularity: Popularity? = null,
    var boss_rank: Int = 0,
    var fans_board_level: Int = 0,
    var fansNameplate: String? = null
) : BaseHeadImgModel(), Serializable, Parcelable {
    override fun getUserId(): String {
        return uid
    }
    /**
     * Both the wallet check and the Web3 check answer false at this level; only subclasses that
     * override them can report true.
     */
    open fun isRealWalletAddress(): Boolean {
        return false
    }
    open fun isWeb3User(): Boolean {
        return false
    }
    fun getAvatarUrl(): String? {
        return avatar_url
    }

    /**
     * originalHeadUrl and thumbnailHeadUrl both return the same inherited headImgUrl, so picking
     * one over the other gives callers no different image.
     */
    val originalHeadUrl: String?
        get() = headImgUrl

    val thumbnailHeadUrl: String?
        get() = headImgUrl

    /**
     * Prefers original_head_url and falls back to headimg_w48_url when it is null or empty, e.g.
     * original_head_url "" yields headimg_w48_url.
     */
    override fun getDefaultImgUrl() = if (!TextUtils.isEmpty(original_head_url) ) original_head_url else headimg_w48_url

    private fun vip() = vip_info?.isVip() ?: false

    private fun noble() = noble_info?.isNoble() ?: false

    /**
     * Names of ten characters or more keep their first ten characters plus "...", so
     * "abcdefghijkl" becomes "abcdefghij..." and a ten-character name also gains the suffix;
     * shorter, empty or null names come back unchanged.
     */
    val shortNickname: String?
        get() = if (!TextUtils.isEmpty(nickname) && nickname!!.length >= 10) {
            nickname!!.substring(0, 10) + "..."
        } else nickname

    /**
     * Accepts either the literal "1" or GenderType.MALE.value as male; any other value, including
     * null, is not.
     */
    fun isMan(): Boolean {
        return "1" == gender || GenderType.MALE.value == gender
    }

    /**
     * The match is exact and case-sensitive, so "anchor" does not count.
     */
    fun roleIsAnchor(): Boolean {
        return !TextUtils.isEmpty(role) && "ANCHOR" == role
    }

    /**
     * Hands the VIP and noble info to NickNameColorUtils along with the optional fallback color;
     * the third argument is always null here.
     */
    fun setNickNameColor(textview: TextView? , no_vip_color: Int? = null) {
        NickNameColorUtils.setNickNameColor(
            textview,
            vip_info,
            null,
            no_vip_color,
            noble_info
        )
    }
    /**
     * A missing popularity object reads as 0, so this never actually yields null.
     */
    open fun popularityValue() : Int ?{
        return popularity?.dao_popularity ?: 0
    }

    /**
     * A null argument leaves the current popularity untouched; otherwise a new Popularity replaces
     * the old object.
     */
    fun setPopularityValue(n:Int?){
        if(n != null)
            popularity = Popularity(n.toInt())
    }


    /**
     * True only when a gender is set and it differs from GenderType.SECRET.value.
     */
    val hasGender: Boolean
        get() = gender != null && gender != GenderType.SECRET.value

    /**
     * Any positive boss_rank, like any positive fans_board_level below, counts; zero and negative
     * values do not.
     */
    fun isBoss(): Boolean {
        return boss_rank > 0
    }

    fun isFans():Boolean {
        return fans_board_level > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString accepts null. Every nullable object and
     * boxed value is guarded by a 0/1 presence int, and createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickname)
        parcel.writeInt(age)
        parcel.writeString(gender)
        parcel.writeString(headimg_w48_url)
        parcel.writeString(original_head_url)
        parcel.writeString(avatar_url)
        parcel.writeString(role)
        if (reg_time == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeLong(reg_time!!.toLong())
        }

        if (new_reg == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // A present boolean takes a second int, so new_reg = false is written as 1 then 0,
            // while null is written as a single 0.
            parcel.writeInt(if(new_reg!!) 1 else 0)
        }
        if (mark == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            mark!!.writeToParcel(parcel, flags)
        }
        if (smart_id == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            smart_id!!.writeToParcel(parcel, flags)
        }
        if (avatar_frame == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            avatar_frame!!.writeToParcel(parcel, flags)
        }
        if (vip_info == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            vip_info!!.writeToParcel(parcel, flags)
        }
        if (noble_info == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            noble_info!!.writeToParcel(parcel, flags)
        }
        if (role_list == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            role_list!!.writeToParcel(parcel, flags)
        }
        if (medal == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            medal!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(nft_wallet_address)
        if (popularity == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            popularity!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(boss_rank)
        parcel.writeInt(fans_board_level)
        parcel.writeString(fansNameplate)
        // The avatar timestamp t comes from BaseHeadImgModel, which is not Parcelable, so it is
        // written here, last, under the same 0/1 flag.
        t.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives BaseUserModel the static CREATOR field that Android's
     * Parcel looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BaseUserModel> {
        override fun createFromParcel(parcel: Parcel): BaseUserModel {
            // Kotlin evaluates arguments left to right, so each read consumes the next value
            // writeToParcel wrote. uid is asserted non-null because it was written from a non-null
            // field. NobleInfo is rebuilt through parcelize's creator lookup rather than a
            // companion. t is not a constructor parameter, so it is read in apply after
            // construction and must stay the last value written.
            return BaseUserModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else
                    parcel.readLong(),
                if(parcel.readInt() == 0) null else
                    parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else MarkInfo.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else SmartIdInfo.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else AvatarFrame.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else VipInfo.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<NobleInfo>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RoleListInfo.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else MedalModel.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Popularity.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            ).apply { t = if (parcel.readInt() == 0) null else parcel.readLong() }
        }

        override fun newArray(size: Int): Array<BaseUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
