/*
 * Carries a clipboard title and message plus an optional BannerModel action. It parcels the two
 * strings directly and the action through Java serialization.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class ClipboardModel(
    var title:String? = "",
    var msg:String? = "",
    var action: BannerModel? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msg)
        // writeSerializable accepts a null action, and the nullable cast in createFromParcel
        // matches that case.
        parcel.writeSerializable(action)
    }

    companion object CREATOR : Parcelable.Creator<ClipboardModel> {
        override fun createFromParcel(parcel: Parcel): ClipboardModel {
            return ClipboardModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BannerModel?
            )
        }

        override fun newArray(size: Int): Array<ClipboardModel?> {
            return arrayOfNulls(size)
        }
    }
}
