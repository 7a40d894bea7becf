/*
 * Carries a string id and a nullable Int level through a Parcel or Java serialization. A presence
 * flag is written before level so that a null level survives the round trip.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SmartIdInfo(
    var id: String? = null,
    var level: Int? = 0
) : Parcelable, Serializable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Example: level 5 writes 1 then 5 and reads back as 5. A null level writes only 0, and
        // createFromParcel then returns null without reading a second Int.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level ?: 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartIdInfo> {
        override fun createFromParcel(parcel: Parcel) =
            SmartIdInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<SmartIdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
