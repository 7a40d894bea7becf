/*
 * Carries an optional RTM token string through a Parcel, behind a leading marker int.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

class RtmBaseModel : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    var rtmtoken: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int is written, followed by rtmtoken.
        parcel.writeInt(1)
        parcel.writeString(rtmtoken)
    }

    class Creator : Parcelable.Creator<RtmBaseModel> {
        override fun createFromParcel(parcel: Parcel): RtmBaseModel {
            // The marker is read and thrown away only to stay in step with writeToParcel; the
            // token after it may be null.
            parcel.readInt()
            val model = RtmBaseModel()
            model.rtmtoken = parcel.readString()
            return model
        }

        override fun newArray(size: Int): Array<RtmBaseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RtmBaseModel> = Creator()
    }

}
