/*
 * Holds three nullable level numbers and serializes them either through Java Serializable or
 * through an Android Parcel. In the Parcel form, each level is a presence int followed by its
 * value. Levels are written and read in the order active, wealth, charm.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MarkInfo(
    var active_level: Int? = 0,
    var wealth_level: Int? = 0,
    var charm_level: Int? = 0
) : Parcelable, Serializable {
    /**
     * The constructor defaults of 0 apply only in direct calls, so a level written as null comes
     * back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (active_level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // These fields are var properties, which Kotlin will not smart-cast after a null
                // check, hence the !!.
                writeInt(active_level!!)
            }
        }
        parcel.run {
            if (wealth_level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wealth_level!!)
            }
        }
        parcel.run {
            if (charm_level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(charm_level!!)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MarkInfo> {
        override fun createFromParcel(parcel: Parcel): MarkInfo {
            return MarkInfo(parcel)
        }

        override fun newArray(size: Int): Array<MarkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
