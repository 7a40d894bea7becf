/*
 * Parcelable record for one emoji entry. writeToParcel writes five strings and then a flagged
 * duration. Creator reads them back in the same order, so the two must change together.
 */
package com.fenrivel.android.im.uikit.component.face.data

import android.os.Parcel
import android.os.Parcelable

class EmojiConfig(
    var id: String? = null,
    var gif_url: String? = null,
    var gif_file: String? = null,
    var gif_sign: String? = null,
    var png_file: String? = null,
    var duration: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(gif_url)
        parcel.writeString(gif_file)
        parcel.writeString(gif_sign)
        parcel.writeString(png_file)
        // A 0/1 marker comes before duration so that null survives the round trip; for example,
        // duration 300 writes 1 then 300, and null writes only 0.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EmojiConfig> {
        override fun createFromParcel(parcel: Parcel): EmojiConfig {
            // The argument order must match writeToParcel. The last argument reads the marker and
            // reads the value only when the marker is nonzero.
            return EmojiConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmojiConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiConfig> = Creator()
    }
}
