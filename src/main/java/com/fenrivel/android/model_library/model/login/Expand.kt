/*
 * Carries nullable validity and coupon settings and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor walk the five fields in the same order. Each nullable
 * primitive gets an int presence flag before its value. CREATOR rebuilds instances by calling that
 * constructor.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

data class Expand(
    val time_permanent: Boolean?,
    val valid_time: Long?,
    val valid_time_value: Long?,
    val coupon_id: String?,
    val coupon_discount: Int?

) : Parcelable {

    /**
     * Reads must mirror writeToParcel field by field. For time_permanent, a flag of 1 followed by
     * a stored 0 yields false, while a flag of 0 yields null and reads nothing more for that
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.run {
            if (time_permanent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (time_permanent) 1 else 0)
            }
        }
        parcel.run {
            if (valid_time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(valid_time)
            }
        }
        parcel.run {
            if (valid_time_value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(valid_time_value)
            }
        }

        // No flag is written here, because writeString records null itself and the constructor
        // reads it back with readString.
        parcel.writeString(coupon_id)

        parcel.run {
            if (coupon_discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(coupon_discount)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Expand> {
        override fun createFromParcel(parcel: Parcel): Expand {
            return Expand(parcel)
        }

        override fun newArray(size: Int): Array<Expand?> {
            return arrayOfNulls(size)
        }
    }
}
