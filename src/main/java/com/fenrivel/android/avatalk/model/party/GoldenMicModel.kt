/*
 * Holds three nullable URL strings, on_url, off_url and ban_url, and writes them to a Parcel as
 * three strings in a fixed order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 金色麦
 */
data class GoldenMicModel(var on_url: String? = "", var off_url: String? = "", var ban_url: String? ="") : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel. A null is written as-is,
        // so it stays null rather than becoming the empty-string default.
        parcel.writeString(on_url)
        parcel.writeString(off_url)
        parcel.writeString(ban_url)
    }

    companion object CREATOR : Parcelable.Creator<GoldenMicModel> {
        override fun createFromParcel(parcel: Parcel): GoldenMicModel {
            return GoldenMicModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoldenMicModel?> {
            return arrayOfNulls(size)
        }

    }
}
