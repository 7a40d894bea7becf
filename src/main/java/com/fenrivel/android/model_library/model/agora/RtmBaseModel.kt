package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

class RtmBaseModel() : Parcelable {

    // Not written to the parcel; only a presence marker is.
    var rtmtoken: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The marker int is read and discarded so the reads line up with writeToParcel; rtmtoken stays
     * null on the copy.
     */
    private constructor(parcel: Parcel) : this() {
        parcel.readInt()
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
