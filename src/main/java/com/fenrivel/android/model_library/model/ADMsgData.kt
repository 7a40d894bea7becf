/*
 * Parcelable message record with four nullable strings, an optional timestamp and an optional
 * BannerModel jump target. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel is read back by position.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable

class ADMsgData(
    var message_type: String? = null,
    val title: String? = null,
    var text: String? = null,
    var img_url: String? = null,
    var timestamp: Long?,
    var jump: BannerModel?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message_type)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(img_url)
        // Parcel has no nullable long, so a 0 or 1 flag is written first and the reader checks
        // that flag before reading the long.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        }
        // BannerModel is written with Java serialization, not as a Parcelable.
        parcel.writeSerializable(jump)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ADMsgData> {
        override fun createFromParcel(parcel: Parcel): ADMsgData {
            // Reads fields in write order: four strings, then the flag and optional timestamp,
            // then jump.
            return ADMsgData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BannerModel?,
            )
        }

        override fun newArray(size: Int): Array<ADMsgData?> {
            return arrayOfNulls(size)
        }
    }
}
