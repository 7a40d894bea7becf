/*
 * Carries a dialog's title, body text and two button labels, and makes them Parcelable so the
 * whole set can be passed between Android components in one object.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class WebResponseDialogModel(
    var title: String,
    var content: String,
    var rightBtnText: String,
    var leftBtnText: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(rightBtnText)
        parcel.writeString(leftBtnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebResponseDialogModel> {
        override fun createFromParcel(parcel: Parcel): WebResponseDialogModel {
            // Reads the four strings back in the exact order writeToParcel wrote them; swapping
            // either side's order would silently mix up the fields.
            return WebResponseDialogModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebResponseDialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
