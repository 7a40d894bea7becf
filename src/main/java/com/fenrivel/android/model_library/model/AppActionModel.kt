/*
 * Parcelable data class holding one type string, which is written and read back as a single
 * string.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable

data class AppActionModel(
    var type: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppActionModel> {
        override fun createFromParcel(parcel: Parcel): AppActionModel {
            // A null string here fails the !! check, because the property is non-nullable.
            return AppActionModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
