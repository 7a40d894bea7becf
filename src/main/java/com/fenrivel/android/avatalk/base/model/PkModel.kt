/*
 * Holds a PK id that Gson fills from the JSON key pk_id and that is parceled as one int.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PkModel(
    @SerializedName("pk_id")
    var pkId: Int = 0
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PkModel> {
        override fun createFromParcel(parcel: Parcel): PkModel {
            // Reads the single int written by writeToParcel, so a default instance round-trips as
            // pkId 0.
            return PkModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PkModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(pkId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
