/*
 * Carries everything one share needs (text, image, video, link, content type and target platform)
 * and moves it across Android parcels. writeToParcel and createFromParcel must handle the fields
 * in the same order, or every later read picks up the wrong value. Each of the two enums travels
 * as a presence flag followed by its name.
 */
package com.fenrivel.android.avatalk.share.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType

import java.io.File

data class ShareModel(
    var shareTitle: String? = null,
    var shareText: String? = null,
    var bitmap: Bitmap? = null,
    var video: File? = null,
    var linkUrl: String? = null,
    var type: ShareType? = null,
    var platform: SharePlatform? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareTitle)
        parcel.writeString(shareText)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeSerializable(video)
        parcel.writeString(linkUrl)
        // Flag 0 means null with no name after it; 1 is followed by the enum name, so VIDEO writes
        // 1 then "VIDEO".
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        }
        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(platform!!.name)
        }

    }

    /**
     * Android finds the creator through the static CREATOR field that this companion's name
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<ShareModel> {
        override fun createFromParcel(parcel: Parcel): ShareModel {
            return ShareModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ShareModel::class.java.classLoader),
                    parcel.readSerializable() as File?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ShareType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else SharePlatform.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ShareModel?> {
            return arrayOfNulls(size)
        }
    }


}
