/*
 * Carries an online push message's five string fields and flattens them into a Parcel and back.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (title,
 * content, image, extra, event_id), since a Parcel stores values by position and keeps no names.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class OnlinePushModel(
    val title: String = "",
    val content: String = "",
    val image: String = "",
    val extra: String = "",
    val event_id: String = "",

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnlinePushModel> {
            override fun createFromParcel(parcel: Parcel): OnlinePushModel {
                // The non-null assertions hold because writeToParcel writes only the non-nullable
                // fields. A parcel laid out any other way throws here.
                return OnlinePushModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!

                )
            }

            override fun newArray(size: Int): Array<OnlinePushModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(content)
            writeString(image)
            writeString(extra)
            writeString(event_id)


        }

    }
}
