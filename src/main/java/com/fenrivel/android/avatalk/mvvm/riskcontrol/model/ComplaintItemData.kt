/*
 * A single complaint choice that is parcelled by hand. writeToParcel and CREATOR.createFromParcel
 * must use the same field order, and ComplaintReponse relies on each item taking exactly five
 * values.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.model

import android.os.Parcel
import android.os.Parcelable

data class ComplaintItemData(
    var id: Int = 0,
    var text: String,
    var key: String,
    var select: Boolean = false,
    var isOther: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ComplaintItemData> {
        override fun createFromParcel(parcel: Parcel): ComplaintItemData {
            // Reads id, text, key, select and isOther in write order. Any nonzero int gives true,
            // and a null string throws from !!.
            return ComplaintItemData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ComplaintItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(key)
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(if (isOther) 1 else 0)
    }
}
