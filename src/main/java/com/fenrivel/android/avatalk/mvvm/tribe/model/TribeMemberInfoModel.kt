/*
 * Holds one tribe member's profile fields and converts them to and from an Android Parcel.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two must always change together. Android finds the reader
 * through the companion's CREATOR field. setNickNameColor hands this member's color and noble
 * settings to NickNameColorUtils to style a TextView.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils

data class TribeMemberInfoModel(var gid:String= "",
                                var guid:String="",
                                var muid:String="",
                                var nickname:String="",
                                var avatarUrl:String="",
                                var avatarFrame : AvatarFrame ?= null,
                                var gender:Int =0, //1 男
                                var role:Int = TRIBE_ROLE_DEFAULT,
                                var diamond:String?="",
                                var wealthLevel:Int = 0,
                                var activityLevel:Int = 0, //等级
                                var charmLevel:Int = 0, //等级
                                var isInHid: String? = "",
                                var color_name_conf: ColorNameConf? = null,
                                var noble_info: NobleInfo? = null
):Parcelable{

    /**
     * Only the value 1 counts as male, so the default 0 and any other value give false.
     */
    fun isMan():Boolean{
        return gender==1
    }

    /**
     * Passes null as the second argument and forwards no_vip_color unchanged, so it is null when
     * the caller omits it.
     */
    fun setNickNameColor(textview: TextView, no_vip_color:Int?=null){
        NickNameColorUtils.setNickNameColor(
            textview,
            null,
            color_name_conf,
            no_vip_color,
            noble_info
        )
    }

    /**
     * The write order is the layout: five strings, avatarFrame, two ints, diamond, three ints,
     * isInHid, then two parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gid)
        parcel.writeString(guid)
        parcel.writeString(muid)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        // writeParcelable accepts null and readParcelable then returns null, which keeps the
        // nullable nested objects round-tripping.
        parcel.writeParcelable(avatarFrame, flags)
        parcel.writeInt(gender)
        parcel.writeInt(role)
        parcel.writeString(diamond)
        parcel.writeInt(wealthLevel)
        parcel.writeInt(activityLevel)
        parcel.writeInt(charmLevel)
        parcel.writeString(isInHid)
        parcel.writeParcelable(color_name_conf,flags)
        parcel.writeParcelable(noble_info,flags)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TribeMemberInfoModel> {
        /**
         * The first five strings use !! to fit the non-null String properties, while diamond and
         * isInHid stay nullable. Nested parcelables are loaded with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): TribeMemberInfoModel {
            return TribeMemberInfoModel(
                parcel.readString()!!,//gid
                parcel.readString()!!, //guid
                parcel.readString()!!, //muid
                parcel.readString()!!, //nickname
                parcel.readString()!!, //avatarUrl
                parcel.readParcelable(TribeMemberInfoModel::class.java.classLoader), //avatarFrame
                parcel.readInt(), //gender
                parcel.readInt(), //role
                parcel.readString(), //diamond
                parcel.readInt(), //wealthLevel
                parcel.readInt(), //activityLevel
                parcel.readInt(), //charmLevel
                parcel.readString(),
                parcel.readParcelable(TribeMemberInfoModel::class.java.classLoader), //ColorNameConf
                parcel.readParcelable(TribeMemberInfoModel::class.java.classLoader), //NobleInfo
            )
        }

        override fun newArray(size: Int): Array<TribeMemberInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TRIBE_ROLE_DEFAULT = 0
        const val TRIBE_ROLE_MEMBER = 1
        const val TRIBE_ROLE_MANAGER = 2
        const val TRIBE_ROLE_CAPTAIN = 3

        @JvmField
        val CREATOR: Parcelable.Creator<TribeMemberInfoModel> = Creator()
    }
}
