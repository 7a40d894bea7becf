/*
 * Wraps a nullable list of wear icon strings for passing through a Parcel. It uses Parcel's own
 * string-list methods so that writeToParcel and the constructor stay symmetric.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

data class MedalModel(var wear_icons: MutableList<String?>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null.
        parcel.writeStringList(wear_icons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalModel> {
        override fun createFromParcel(parcel: Parcel): MedalModel {
            return MedalModel(parcel)
        }

        override fun newArray(size: Int): Array<MedalModel?> {
            return arrayOfNulls(size)
        }
    }


}
