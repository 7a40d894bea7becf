/*
 * Holds a message's type, title, text, image URL, optional timestamp and jump target, and flattens
 * them into an Android Parcel. writeToParcel writes four strings, a presence flag with an optional
 * long, then the serialized jump. The Parcel constructor reads them back in that same order, and
 * CREATOR calls that constructor to rebuild instances.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel

class ADMsgData(var message_type: String? = null,
                val title: String? = null,
                var text: String? = null,
                var img_url: String? = null,
                var timestamp : Long?,
                var jump: BannerModel?) : Parcelable {
    /**
     * Reads must match writeToParcel field for field, since any reordering shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 gives a null timestamp without reading a long; flag 1 followed by 42
            // gives 42.
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readSerializable() as BannerModel?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message_type)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(img_url)
        // A leading flag marks whether a timestamp follows
        val value = timestamp
        if (value == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
        parcel.writeSerializable(jump)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ADMsgData> {
        override fun createFromParcel(parcel: Parcel): ADMsgData {
            return ADMsgData(parcel)
        }

        override fun newArray(size: Int): Array<ADMsgData?> {
            return arrayOfNulls(size)
        }
    }


}
