/*
 * Tracks one photo through upload: its local path, the oss path, a status code and progress
 * counters, exposed to IUpload through imagePath. It is parcelled field by field in constructor
 * order. Its identity rests on photo alone, so list lookups or removals find an item whatever its
 * status or progress.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.utils.upload.IUpload

data class PhotoUploadItemData(
    var photo:String? = null
    ,var ossPath:String? = null
    ,var status:Int = STATUS_SUCCESS
    ,var progress:Int = 0
    ,var maxProgress:Int = 0
)
    : Parcelable
    , IUpload {

    companion object CREATOR : Parcelable.Creator<PhotoUploadItemData> {
        const val STATUS_UPLOADING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILED = 2
        override fun createFromParcel(parcel: Parcel): PhotoUploadItemData {
            return PhotoUploadItemData(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PhotoUploadItemData?> {
            return arrayOfNulls(size)
        }
    }

    override val imagePath: String
        get() = photo?:""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(ossPath)
        parcel.writeInt(status)
        parcel.writeInt(progress)
        parcel.writeInt(maxProgress)
    }

    // Items are equal when they refer to the same photo
    override fun equals(other: Any?): Boolean {
        // Two items with a null photo are equal, and hashCode maps null to 0 to match.
        if(other is PhotoUploadItemData) {
            return other.photo == photo
        }
        return false
    }

    override fun hashCode(): Int {
        return photo?.hashCode()?:0
    }

    override fun toString(): String {
        return "PhotoUploadItemData(photo=$photo, ossPath=$ossPath, status=$status, progress=$progress, maxProgress=$maxProgress)"
    }
}
