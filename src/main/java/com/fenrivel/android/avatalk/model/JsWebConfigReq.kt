/*
 * Wraps a single barStyle string so it can be passed through an Android Parcel.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class JsWebConfigReq(
    val barStyle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barStyle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsWebConfigReq> {
        /**
         * The !! throws if the parcel holds a null string where barStyle was expected.
         */
        override fun createFromParcel(inParcel: Parcel) = JsWebConfigReq(inParcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<JsWebConfigReq>(size)
    }
}
