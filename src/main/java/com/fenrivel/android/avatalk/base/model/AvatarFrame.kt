/*
 * Carries a frame image url and an optional scale, and can be passed both through a Parcel and
 * through Java serialization.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AvatarFrame(
    var url: String? = null,
    var scale: Float? = 0f,
) : Parcelable, Serializable {

    // scale is prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes url, then the presence flag, then the float, the same order the Parcel
        // constructor reads. A null scale reads back as null, not as the 0f default.
        parcel.writeString(url)
        val scale = this.scale
        if (scale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(scale)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarFrame> {
        override fun createFromParcel(parcel: Parcel): AvatarFrame {
            return AvatarFrame(parcel)
        }

        override fun newArray(size: Int): Array<AvatarFrame?> {
            return arrayOfNulls(size)
        }
    }
}
