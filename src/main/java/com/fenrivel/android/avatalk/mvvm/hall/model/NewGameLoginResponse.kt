/*
 * Holds a login result made of a code, an expiry value and an optional open id, and parcels them
 * as a string, a long and a string in that order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class NewGameLoginResponse(
        val code: String,
        val expire_date: Long,
        val user_open_id: String?
) : Parcelable {
    /**
     * code is asserted non-null while user_open_id may be null. expire_date is a raw long with no
     * flag, so every value, zero included, round-trips unchanged.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(expire_date)
        parcel.writeString(user_open_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewGameLoginResponse> {
        override fun createFromParcel(parcel: Parcel): NewGameLoginResponse {
            return NewGameLoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<NewGameLoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
