/*
 * Holds a signature string and its expiry time as nullable values, and writes them to a Parcel as
 * a string followed by a flag-prefixed long.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

/**
 * @描述 sig签名
 */
open class TimSignModel(val tim_sig: String? = null/*签名*/,
                        val tim_sig_expire: Long? = null/*过期时间*/):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tim_sig)
        // A flag of 0 marks a missing expiry, so the reader returns null instead of reading a
        // long.
        if (tim_sig_expire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tim_sig_expire)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimSignModel> {
        override fun createFromParcel(parcel: Parcel): TimSignModel {
            return TimSignModel(parcel)
        }
        override fun newArray(size: Int): Array<TimSignModel?> {
            return arrayOfNulls(size)
        }
    }
}
