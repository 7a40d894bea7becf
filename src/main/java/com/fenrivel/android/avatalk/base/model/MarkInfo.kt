/*
 * Carries three nullable level values and can be passed as a Parcelable or through Java
 * serialization. Each level goes into the parcel as a 0/1 null flag followed by the value when
 * present, so null survives the round trip instead of becoming 0.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MarkInfo(
    var active_level: Int? = 0,
    var wealth_level: Int? = 0,
    var charm_level: Int? = 0
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, active_level 5 writes 1 and then 5, while null writes only 0.
        if (active_level == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(active_level!!)
        }
        if (wealth_level == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(wealth_level!!)
        }
        if (charm_level == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(charm_level!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarkInfo> {
        override fun createFromParcel(parcel: Parcel): MarkInfo {
            // Each argument reads a flag and, only when it is nonzero, the value; Kotlin evaluates
            // arguments left to right, so the reads match the write order.
            return MarkInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MarkInfo?> = arrayOfNulls(size)
    }
}
