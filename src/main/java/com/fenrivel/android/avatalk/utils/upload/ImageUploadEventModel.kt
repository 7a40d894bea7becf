/*
 * Holds one upload's state, local and OSS paths, progress sizes, list index and error text, and
 * flattens them into a Parcel so they can be passed between Android components.
 */
package com.fenrivel.android.avatalk.utils.upload

import android.os.Parcel
import android.os.Parcelable

data class ImageUploadEventModel(
    var state: UpdateState = UpdateState.ERROR,
    var localPath: String = "",
    var ossPath: String = "",
    var currentSize: Long = 0,
    var totalSize: Long = 0,
    var index: Int = 0,
    var errorInfo: String = ""

) : Parcelable {
    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them; each !!
     * throws if a string slot holds null.
     */
    companion object CREATOR : Parcelable.Creator<ImageUploadEventModel> {
        override fun createFromParcel(parcel: Parcel): ImageUploadEventModel {
            return ImageUploadEventModel(
                UpdateState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageUploadEventModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // State is written by enum name rather than ordinal.
        parcel.writeString(state.name)
        parcel.writeString(localPath)
        parcel.writeString(ossPath)
        parcel.writeLong(currentSize)
        parcel.writeLong(totalSize)
        parcel.writeInt(index)
        parcel.writeString(errorInfo)
    }
}
