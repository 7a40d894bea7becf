/*
 * Holds the fields of one share action and carries them across Android Parcel boundaries. The
 * secondary constructor reads values in exactly the order writeToParcel writes them, and CREATOR
 * wraps that constructor so the platform can rebuild instances. If the two orders ever differ,
 * every field after the mismatch is misread.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareActionModel(
    var type: String? = null,
    val action: String? = null,
    var image: String? = null,
    var title: String? = null,
    var url: String? = null,
    val jump: AppJump? = null,
    val scope: List<String>? = null,
    var content: String? = null,
    var desc: String? = null,
    var imageBase64: String? = null
) : Parcelable {
    /**
     * Fields are read in declaration order. A nonzero int flag means AppJump data follows and is
     * rebuilt with AppJump's own CREATOR; zero leaves jump null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { AppJump.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(url)
        // The flag int comes before the nested object so the reader can tell whether AppJump data
        // follows at all.
        if (jump == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jump.writeToParcel(parcel, flags)
        }
        // A null scope is written as a -1 length, and createStringArrayList turns that back into
        // null, so null and empty lists stay distinct.
        parcel.writeStringList(scope)
        parcel.writeString(content)
        parcel.writeString(desc)
        parcel.writeString(imageBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up when
     * unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<ShareActionModel> {
        override fun createFromParcel(parcel: Parcel): ShareActionModel {
            return ShareActionModel(parcel)
        }

        override fun newArray(size: Int): Array<ShareActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
