package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

class RtmBaseModel() : Parcelable {

    // Written to the parcel after a presence marker.
    var rtmtoken: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(rtmtoken)
    }

    /**
     * The marker int is read and discarded so the reads line up with writeToParcel; rtmtoken follows
     * it.
     */
    private constructor(parcel: Parcel) : this() {
        parcel.readInt()
        rtmtoken = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<RtmBaseModel> {
        override fun createFromParcel(parcel: Parcel): RtmBaseModel {
            return RtmBaseModel(parcel)
        }

        override fun newArray(size: Int): Array<RtmBaseModel?> {
            return arrayOfNulls(size)
        }
    }


}
