/*
 * Holds bronze, gold and silver counts as nullable ints that survive a Parcel round trip, each
 * written as a presence marker followed by the value only when present.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class GiveStatModel(
    var bronze_num: Int? = 0,
    var gold_num:Int? = 0,
    var silver_num: Int? = 0
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: bronze_num null, gold_num 5 and silver_num 0 write 0, 1, 5, 1, 0; a null adds
        // no value int.
        if (bronze_num == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(bronze_num!!)
        }
        if (gold_num == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(gold_num!!)
        }
        if (silver_num == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(silver_num!!)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiveStatModel> = object : Parcelable.Creator<GiveStatModel> {
            override fun createFromParcel(`in`: Parcel): GiveStatModel {
                // Kotlin evaluates these arguments left to right, so each marker and value pair is
                // read in the bronze, gold, silver order that writeToParcel uses.
                return GiveStatModel(if(`in`.readInt() != 0) `in`.readInt() else null,
                    if(`in`.readInt() != 0) `in`.readInt() else null,
                    if(`in`.readInt() != 0)`in`.readInt() else null)
            }

            override fun newArray(size: Int): Array<GiveStatModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
