/*
 * Holds a user's profile, with the JSON key is_new filling new_reg through Gson, and carries it
 * between Android components as a Parcelable. Read-only properties derive display values from the
 * raw fields: the preferred avatar URL, sized head image URLs through the inherited getHeadImgUrl,
 * and a shortened nickname. Other members check gender, role, boss rank and fan level.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. Each nullable Long,
 * Boolean or nested model is preceded by an int flag, 0 for null and 1 for present.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Every one of the nineteen parameters has a default. createFromParcel passes all of them by
 * position, so adding or reordering one needs matching changes there and in writeToParcel.
 */
open class BaseUserModel (
    var uid: String = "",
    var nickname: String? = null,
    var age: Int = 0,
    var gender: String? = "secret",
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
    var medal: MedalModel? = null,
    var nft_wallet_address: String? = null,
    var boss_rank: Int = 0,
    var fans_board_level: Int = 0
, var fansNameplate: String? = null
): BaseHeadImgModel(), Parcelable, Serializable {
    override val userId: String?
        get() = uid

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an empty original_head_url falls back
     * to headimg_w48_url, which may itself be null.
     */
    override val defaultImgUrl: String?
        get() = if (!TextUtils.isEmpty(original_head_url)) original_head_url else headimg_w48_url

    val avatarUrl: String?
        get() = avatar_url

    /**
     * Both sizes go through the inherited getHeadImgUrl: 100 by 100 here, 48 by 48 for
     * thumbnailHeadUrl.
     */
    val originalHeadUrl: String?
        get() = getHeadImgUrl(100, 100)

    val thumbnailHeadUrl: String?
        get() = getHeadImgUrl(48, 48)

    /**
     * Example: "abcdefghijkl" (12 chars) gives "abcdefghij...". A name of exactly 10 chars also
     * gains the suffix, growing to 13, while 9 chars come back unchanged.
     */
    val shortNickname: String?
        get() {
            //名称不少于10个字符时截取前10个并拼接...
            if (!TextUtils.isEmpty(nickname) && nickname!!.length >= 10) {
                val substring = nickname!!.substring(0, 10)
                return "$substring..."
            }
            return nickname
        }

    fun isMan(): Boolean {
        // Accepts either the code "1" or the male value in any letter case. A null gender gives
        // false, because the safe call yields null.
        return ("1" == gender || GenderType.MALE.value == gender?.lowercase())
    }

    fun roleIsAnchor(): Boolean {
        return !TextUtils.isEmpty(role) && "ANCHOR" == role
    }

    /**
     * True only when the lowercased gender equals the male or female value. Unlike isMan, the "1"
     * code is not checked here.
     */
    val hasGender: Boolean
        get() = GenderType.MALE.value == gender?.lowercase(Locale.ROOT) || GenderType.FEMALE.value == gender?.lowercase()


    /**
     * A zero or negative rank counts as not a boss; isFans below follows the same rule for
     * fans_board_level.
     */
    fun isBoss(): Boolean {
        return boss_rank > 0
    }

    fun isFans(): Boolean {
        return fans_board_level > 0
    }

    private fun vip(): Boolean {
        return vip_info != null && vip_info!!.isVip()
    }

    /**
     * Both open checks return false in this class, so only a subclass that overrides them can
     * report a Web3 user or real wallet address.
     */
    open fun isWeb3User(): Boolean {
        return false
    }

    open fun isRealWalletAddress(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This sequence is the wire format. createFromParcel reads in exactly this order, and one
        // mismatch shifts every later read.
        parcel.writeString(uid)
        parcel.writeString(nickname)
        parcel.writeInt(age)
        parcel.writeString(gender)
        parcel.writeString(headimg_w48_url)
        parcel.writeString(original_head_url)
        parcel.writeString(avatar_url)
        parcel.writeString(role)
        // The flag lets a null reg_time come back as null instead of 0.
        reg_time.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }

        // After the flag, the Boolean is stored as an int: 1 for true, 0 for false.
        new_reg.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if(it) 1 else 0)
            }
        }

        // Each nested model writes its own fields after its flag and is read back by its own
        // creator, so its format must stay in step too.
        mark.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                mark!!.writeToParcel(parcel, flags)
            }
        }
        smart_id.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                smart_id!!.writeToParcel(parcel, flags)
            }
        }
        avatar_frame.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                avatar_frame!!.writeToParcel(parcel, flags)
            }
        }
        vip_info.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                vip_info!!.writeToParcel(parcel, flags)
            }
        }
        medal.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                medal!!.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(nft_wallet_address)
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

    companion object CREATOR : Parcelable.Creator<BaseUserModel> {
        override fun createFromParcel(parcel: Parcel): BaseUserModel {
            // uid is read with !! since it is non-null and always written as a real string. t is
            // set in apply because it is not a constructor parameter, and its read comes last to
            // match the write.
            return BaseUserModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() !=0,
                if (parcel.readInt() == 0) null else MarkInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<SmartIdInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AvatarFrame.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VipInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MedalModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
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
