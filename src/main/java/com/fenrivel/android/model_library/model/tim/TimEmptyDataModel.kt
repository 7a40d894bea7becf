/*
 * A Parcelable with no fields that still writes one int to its parcel.
 */
package com.fenrivel.android.model_library.model.tim

import android.os.Parcel
import android.os.Parcelable

class TimEmptyDataModel() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads and discards this int, so writing and reading advance the parcel
        // by the same amount.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimEmptyDataModel> {
        override fun createFromParcel(parcel: Parcel): TimEmptyDataModel {
            parcel.readInt()
            return TimEmptyDataModel()
        }

        override fun newArray(size: Int): Array<TimEmptyDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
