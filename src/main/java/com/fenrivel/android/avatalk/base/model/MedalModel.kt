/*
 * Wraps a nullable list of strings so it can be passed through a Parcel.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class MedalModel(
    var wear_icons: MutableList<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as null and createStringArrayList gives back null for it, so null
        // stays null rather than becoming empty.
        parcel.writeStringList(wear_icons)
    }

    companion object CREATOR : Parcelable.Creator<MedalModel> {
        override fun createFromParcel(parcel: Parcel): MedalModel {
            return MedalModel(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MedalModel?> = arrayOfNulls(size)
    }
}
