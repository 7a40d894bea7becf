/*
 * Holds a single nullable uid and carries it across an Android Parcel as one string.
 */
package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

data class RtmBaseBean(
    var uid: String? = ""

) : Parcelable {
    /**
     * Reads back the one string writeToParcel stores, so a uid written as null returns as null,
     * not the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RtmBaseBean> {
        override fun createFromParcel(parcel: Parcel): RtmBaseBean {
            return RtmBaseBean(parcel)
        }

        override fun newArray(size: Int): Array<RtmBaseBean?> {
            return arrayOfNulls(size)
        }
    }


}
