/*
 * Wraps a single uid and moves it through an Android Parcel as one string, so writeToParcel and
 * createFromParcel stay in step over that one field.
 */
package com.fenrivel.android.avatalk.agora.model

import android.os.Parcel
import android.os.Parcelable

data class RtmBaseBean(var uid: String? = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtmBaseBean> = RtmBaseBean.Creator()
    }

    class Creator : Parcelable.Creator<RtmBaseBean> {
        override fun createFromParcel(parcel: Parcel): RtmBaseBean {
            // readString may return null, so a null uid comes back null even though the
            // constructor default is an empty string.
            return RtmBaseBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<RtmBaseBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }
}
