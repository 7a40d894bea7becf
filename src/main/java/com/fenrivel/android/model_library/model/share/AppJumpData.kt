/*
 * Holds an optional zip URL and directory name, parcelled as two strings in a fixed order.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class AppJumpData(
    val zip_url: String? = null,
    val dir_name: String? = null
) : Parcelable {
    /**
     * Reads zip_url then dir_name to match writeToParcel. AppJump reads these two strings inline
     * right after its presence flag of 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip_url)
        parcel.writeString(dir_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppJumpData> {
        override fun createFromParcel(parcel: Parcel): AppJumpData {
            return AppJumpData(parcel)
        }

        override fun newArray(size: Int): Array<AppJumpData?> {
            return arrayOfNulls(size)
        }
    }
}
