/*
 * Pairs two role strings with an optional user profile and parcels them in a fixed order: my_role,
 * user_role, then user_info.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

/**
 * A plain class rather than a data class, so equality is by reference, with no generated copy or
 * toString.
 */
class RoleGetModel(
    var my_role: String?,
    var user_role: String?,
    var user_info: UserInfo?
) : Parcelable {
    /**
     * Every field is nullable, so readString results are taken as they are, and a null role that
     * was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RoleGetModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(my_role)
        parcel.writeString(user_role)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleGetModel> {
        override fun createFromParcel(parcel: Parcel): RoleGetModel {
            return RoleGetModel(parcel)
        }

        override fun newArray(size: Int): Array<RoleGetModel?> {
            return arrayOfNulls(size)
        }
    }
}
