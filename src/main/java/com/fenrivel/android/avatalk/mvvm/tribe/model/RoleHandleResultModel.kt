/*
 * Holds the outcome of a role change on one tribe member, the member's guid and the role
 * afterwards, parcelled as a string then an int.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class RoleHandleResultModel(
    var muid: String = "",    // 操作部落成员guid
    var role: Int = 1         // 操作后的成员身份
) : Parcelable {

    /**
     * Reads muid then role in the order writeToParcel writes them, and a null string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(muid)
        parcel.writeInt(role)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleHandleResultModel> {
        override fun createFromParcel(parcel: Parcel): RoleHandleResultModel {
            return RoleHandleResultModel(parcel)
        }

        override fun newArray(size: Int): Array<RoleHandleResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
