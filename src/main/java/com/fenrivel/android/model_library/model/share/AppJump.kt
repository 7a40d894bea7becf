/*
 * Carries a jump target (type, action, title, link, image URL and optional AppJumpData) across
 * Android Parcels. The layout is five strings, then an int flag. When the flag is 1, the nested
 * data's fields follow inline. The Parcel constructor must read this in exactly the order
 * writeToParcel writes it.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class AppJump(
    val type: String? = null,
    val action: String? = null,
    val title: String? = null,
    val link: String? = null,
    val img_url: String? = null,
    val data: AppJumpData? = null
) : Parcelable {
    /**
     * Arguments evaluate left to right, so the flag read comes after the five strings. Reordering
     * either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AppJumpData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(img_url)
        // A presence flag precedes the nested object
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written without a class name, so the reader must call
            // AppJumpData.CREATOR directly.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppJump> {
        override fun createFromParcel(parcel: Parcel): AppJump {
            return AppJump(parcel)
        }

        override fun newArray(size: Int): Array<AppJump?> {
            return arrayOfNulls(size)
        }
    }
}
