/*
 * Carries the content of one share (text, bitmap, image string, video file, link, type and
 * platform) and parcels it field by field in declaration order. The bitmap travels as a nested
 * Parcelable, the video through Java serialization, and each enum as a presence flag followed by
 * its constant name.
 */
package com.fenrivel.android.model_library.model.share

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ShareModel(
    var shareTitle: String? = null,
    var shareText: String? = null,
    var bitmap: Bitmap? = null,
    var image: String? = null,
    var video: File? = null,
    var linkUrl: String? = null,
    var type: ShareType? = null,
    var platform: SharePlatform? = null,
    var shareScope:List<String>? = null,
    var shareType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ShareModel::class.java.classLoader),
        parcel.readString(),
        parcel.readSerializable() as File?,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ShareType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { SharePlatform.valueOf(parcel.readString()!!) },
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareTitle)
        parcel.writeString(shareText)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(image)
        parcel.writeSerializable(video)
        parcel.writeString(linkUrl)
        // Enums are stored by name rather than by ordinal, so reordering constants keeps decoding
        // intact, while renaming one does not.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because type is a mutable property, which Kotlin cannot smart-cast
            // after the null check.
            parcel.writeString(type!!.name)
        }

        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(platform!!.name)
        }
        parcel.writeStringList(shareScope)
        parcel.writeString(shareType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareModel> {
        override fun createFromParcel(parcel: Parcel): ShareModel {
            return ShareModel(parcel)
        }

        override fun newArray(size: Int): Array<ShareModel?> {
            return arrayOfNulls(size)
        }
    }
}
