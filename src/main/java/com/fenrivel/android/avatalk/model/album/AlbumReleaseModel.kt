/*
 * Wraps a single file path as a Parcelable so it can be passed between Android components.
 */
package com.fenrivel.android.avatalk.model.album

import android.os.Parcel
import android.os.Parcelable

data class AlbumReleaseModel(
    val filePath: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumReleaseModel> {
        override fun createFromParcel(parcel: Parcel): AlbumReleaseModel {
            // The !! holds because writeToParcel only ever writes the non-null filePath.
            return AlbumReleaseModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AlbumReleaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
