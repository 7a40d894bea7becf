/*
 * Carries the content of one shared item: type, title, privacy, image, description, link and an
 * optional jump banner. It is built from a JSON string through Gson, or rebuilt from a Parcel so
 * it can pass between Android components. The Parcel path depends on writeToParcel and CREATOR
 * using the same field order: six strings, then the banner.
 */
package com.fenrivel.android.avatalk.mvvm.share.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.model.BannerModel

data class ShareWorldModel(
    var type: String? = "",
    var title: String? = "",
    var privacy: String? = "",
    var image: String? = "",
    var desc: String? = "",
    var link: String? = "",
    var jump: BannerModel? = null
) : Parcelable {


    companion object {

        /**
         * Gson maps JSON keys onto the property names as written. A null shareContent yields null,
         * and malformed JSON makes Gson throw rather than return null.
         */
        fun fromJson(shareContent: String?): ShareWorldModel? {
            return Gson().fromJson(shareContent, ShareWorldModel::class.java)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareWorldModel> =
            object : Parcelable.Creator<ShareWorldModel> {
                // Reads in exactly the order writeToParcel writes. Moving or adding a field on one
                // side only would shift values into the wrong properties.
                override fun createFromParcel(parcel: Parcel): ShareWorldModel? {
                    return ShareWorldModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as BannerModel?,
                    )
                }

                override fun newArray(size: Int): Array<ShareWorldModel?> {
                    return arrayOfNulls(size)
                }
            }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(privacy)
        parcel.writeString(image)
        parcel.writeString(desc)
        parcel.writeString(link)
        // The banner goes last as a Serializable, matching the readSerializable cast in
        // createFromParcel, and a null jump reads back as null.
        parcel.writeSerializable(jump)
    }

}
