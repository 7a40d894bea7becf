/*
 * Carries per-game tokens, where some entries may be null, plus an open id and two expiry values
 * in one Parcel. The list is written as a count, then a presence marker for each entry, then that
 * entry's fields when it is present. createFromParcel reads this layout back in the same order.
 */
package com.fenrivel.android.common.download.gamecenter.model

import android.os.Parcel
import android.os.Parcelable

data class H5GameTokenModel(
    val token_list: List<GamesToken?>,
    val open_id: String? = "",
    val refresh_token_expires: Long,
    val token_expires: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(token_list.size)
        for (token in token_list) {
            // Each entry is preceded by a presence marker: 0 for null, 1 otherwise
            if (token == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            // Each token is written inline without a class name, so the reader calls
            // GamesToken.CREATOR directly rather than readParcelable.
            token.writeToParcel(parcel, flags)
        }
        parcel.writeString(open_id)
        parcel.writeLong(refresh_token_expires)
        parcel.writeLong(token_expires)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<H5GameTokenModel> {
        override fun createFromParcel(parcel: Parcel): H5GameTokenModel {
            val size = parcel.readInt()
            val list = ArrayList<GamesToken?>(size)
            repeat(size) {
                // For example, the list [a, null] is written as 2, then 1 and a's three strings,
                // then 0, and this loop rebuilds it as a followed by null.
                list.add(if (parcel.readInt() == 0) null else GamesToken.CREATOR.createFromParcel(parcel))
            }
            return H5GameTokenModel(
                list,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<H5GameTokenModel?> {
            return arrayOfNulls(size)
        }
    }

}
