/*
 * Wraps a list of charm-counter entries and parcels it as a count followed by each entry in the
 * entry's own parcel form. It is rebuilt by reading that count and creating that many entries
 * through the entry's CREATOR.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable

data class CharmCounterResultModel(var counter_list: List<CharmCounterModel> = emptyList()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.counter_list.count())
        counter_list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharmCounterResultModel) return false

        // List equality compares elements with the entry's uid-only equals. Two results holding
        // the same uids in the same order are therefore equal even when their scores or levels
        // differ.
        if (counter_list != other.counter_list) return false

        return true
    }

    override fun hashCode(): Int {
        return counter_list.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<CharmCounterResultModel> {
        override fun createFromParcel(parcel: Parcel): CharmCounterResultModel {
            val size = parcel.readInt()
            // The count read first sizes the loop, so a count of 0 gives an empty list, and any
            // mismatch with the writer shifts every later read.
            return CharmCounterResultModel(ArrayList<CharmCounterModel>(size).apply {
                repeat(size) {
                    add(CharmCounterModel.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<CharmCounterResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
