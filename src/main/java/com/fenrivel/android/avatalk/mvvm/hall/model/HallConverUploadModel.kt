/*
 * Wraps the image URL returned after an upload and exposes it to IUpload users through imagePath.
 * Only image_url crosses the Parcel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.utils.upload.IUpload

/**
 * 客户端上传图片返回的imageUrl
 */
data class HallConverUploadModel(
    var image_url: String? = ""
) : Parcelable, IUpload {

    /**
     * Never null, because a null image_url maps to an empty string.
     */
    override val imagePath: String
        get() = image_url ?: ""

    // Parcelable CREATOR 声明
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallConverUploadModel> = object : Parcelable.Creator<HallConverUploadModel> {
            // Reads back the single string, so a null image_url stays null after the round trip.
            override fun createFromParcel(parcel: Parcel) = HallConverUploadModel(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<HallConverUploadModel?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_url)
    }
}
