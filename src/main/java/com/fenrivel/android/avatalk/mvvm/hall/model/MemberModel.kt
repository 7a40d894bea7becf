/*
 * Describes a hall member by uid, hid, an optional role and the user record, and round-trips those
 * four values through a Parcel in one fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseUserModel

data class MemberModel(
        var uid: String,
        var hid: String,
        var role: String?,
        var user_info: BaseUserModel
) : Parcelable {
    /**
     * uid and hid are asserted non-null on read, so a parcel whose string is null in either slot
     * throws, and only role may come back null. user_info is rebuilt from the class name that
     * writeParcelable stored.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(MemberModel::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(hid)
        parcel.writeString(role)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberModel> {
        override fun createFromParcel(parcel: Parcel): MemberModel {
            return MemberModel(parcel)
        }

        override fun newArray(size: Int): Array<MemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
