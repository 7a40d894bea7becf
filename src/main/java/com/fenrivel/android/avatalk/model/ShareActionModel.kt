/*
 * Carries a share request's text fields, link, image (as a base64 string or a URL), a banner and
 * an optional config across Android parcels. writeToParcel writes seven strings, then the banner
 * as a Serializable, then an int flag followed by the config's own fields. The parcel constructor
 * reads them back in exactly that order, so adding or reordering a field means changing both
 * together.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel

data class ShareActionModel(
    var type: String? = null,
    var title: String? = null,
    var content: String? = null,
    var desc: String? = null,
    var url: String? = null,
    var imageBase64: String? = null,
    var imageUrl: String? = null,
    var data: BannerModel? = null,
    var config:ShareConfig? =null
) : Parcelable {
    /**
     * The cast to a nullable BannerModel lets a banner that was written as null come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BannerModel?,
        // a leading int flag tells whether a config follows
        if (parcel.readInt() == 0) null else ShareConfig.CREATOR.createFromParcel(parcel)
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, rule: Int) = with(dest) {
        writeString(type)
        writeString(title)
        writeString(content)
        writeString(desc)
        writeString(url)
        writeString(imageBase64)
        writeString(imageUrl)
        writeSerializable(data)
        // The config is copied to a local val so the null check and the write below both use the
        // same value.
        val shareConfig = config
        if (shareConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The config's list is written directly into this parcel, not as a separate
            // Parcelable, which is why the reader calls ShareConfig.CREATOR itself instead of
            // readParcelable.
            shareConfig.writeToParcel(this, rule)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareActionModel> {
        override fun createFromParcel(parcel: Parcel): ShareActionModel {
            return ShareActionModel(parcel)
        }

        override fun newArray(size: Int): Array<ShareActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
