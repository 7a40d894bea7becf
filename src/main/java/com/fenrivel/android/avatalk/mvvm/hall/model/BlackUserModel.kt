/*
 * Holds a user record with two ids, a kick time and a nested BaseUserModel, and carries it through
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order: uid,
 * hid, kick_time, user_info.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseUserModel

class BlackUserModel(var uid: String, var hid: String, var kick_time: Long, var user_info: BaseUserModel) :
    Parcelable {
    /**
     * Reads the fields in write order; each !! throws if a string or the nested user was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readParcelable<BaseUserModel>(BlackUserModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(hid)
        parcel.writeLong(kick_time)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlackUserModel> {
        override fun createFromParcel(parcel: Parcel): BlackUserModel {
            return BlackUserModel(parcel)
        }

        override fun newArray(size: Int): Array<BlackUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
