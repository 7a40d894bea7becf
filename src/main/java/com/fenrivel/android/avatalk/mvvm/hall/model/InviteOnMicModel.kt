/*
 * Holds one invitation to a mic position and parcels it as four values in a fixed order: position,
 * is_super as a 0/1 int, token, then the user record as a nested Parcelable.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseUserModel

class InviteOnMicModel(
        var position: Int = 0,
        var is_super: Boolean = false,
        var token: String?,
        var user_info: BaseUserModel
) : Parcelable {
    /**
     * Reads in the write order. writeParcelable records the object's class name, which lets
     * readParcelable rebuild the user record, and the !! turns a null result into an exception.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readParcelable(InviteOnMicModel::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(if (is_super) 1 else 0)
        parcel.writeString(token)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteOnMicModel> {
        override fun createFromParcel(parcel: Parcel): InviteOnMicModel {
            return InviteOnMicModel(parcel)
        }

        override fun newArray(size: Int): Array<InviteOnMicModel?> {
            return arrayOfNulls(size)
        }
    }
}
