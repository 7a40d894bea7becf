/*
 * Carries a nullable experience value. For a Parcel it writes a presence int (0 for null, 1
 * otherwise) and writes the double only when present; createFromParcel reads them back in the same
 * order.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

data class ExpModel(
    var exp: Double? = 0.0
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (exp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(exp!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpModel> {
        override fun createFromParcel(parcel: Parcel): ExpModel? {
            return ExpModel(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<ExpModel?> {
            return arrayOfNulls(size)
        }
    }
}
