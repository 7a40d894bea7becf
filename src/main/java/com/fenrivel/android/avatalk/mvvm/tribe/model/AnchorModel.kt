/*
 * Holds one anchor entry with identity, profile, role and room fields, and converts it to and from
 * a Parcel field by field. The write and read sides must keep the same sequence: three strings,
 * the nullable avatarFrame as a nested Parcelable, one string, two ints, then three strings.
 * AnchorAssignMainModel's creator calls this CREATOR once for each list entry.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.AvatarFrame

/**
 * 主播model
 */
data class AnchorModel(
    /*家族主guid*/
    var guid: String = "",
    /*家族主播uid*/
    var muid: String = "",
    /*昵称*/
    var nickname: String = "",
    /*头像框*/
    var avatarFrame: AvatarFrame? = null,
    /*头像*/
    var avatarUrl: String = "",
    /*性别*/
    var gender: Int = 0,
    /*家族主播角色*/
    var role: Int = 0,
    /*主播所在房间id*/
    var hid: String = "",
    /*主持的房间信息*/
    var hallName: String = "",
    var hallRole: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        out.writeString(muid)
        out.writeString(nickname)
        // avatarFrame is the only nullable field; writeParcelable stores a null marker for it, so
        // readParcelable later returns null rather than failing.
        out.writeParcelable(avatarFrame, flags)
        out.writeString(avatarUrl)
        out.writeInt(gender)
        out.writeInt(role)
        out.writeString(hid)
        out.writeString(hallName)
        out.writeString(hallRole)
    }

    class Creator : Parcelable.Creator<AnchorModel> {
        override fun createFromParcel(parcel: Parcel): AnchorModel {
            // AnchorModel's class loader is passed so readParcelable can resolve the nested
            // AvatarFrame class. Every string read is forced non-null with !!.
            return AnchorModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readParcelable(AnchorModel::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnchorModel?> {
            return arrayOfNulls<AnchorModel>(size)
        }

    }

    /**
     * Used by AnchorAssignMainModel's Creator to read each list entry.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorModel> = Creator()
    }


}
