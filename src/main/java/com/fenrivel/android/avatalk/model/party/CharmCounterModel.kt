/*
 * Holds one charm-counter entry, a uid plus five ints, and moves it through an Android Parcel by
 * writing the uid and then the ints, reading them back in the same order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CharmCounterModel(var uid: String = "", var level: Int = 0, var score: Int = 0, var is_top: Int = 0, var is_level_up: Int = 0, var is_top_change: Int = 0) : Parcelable, Serializable {
    // Equal when the uids match; the other fields are ignored.
    override fun equals(other: Any?): Boolean {
        return if (other is CharmCounterModel) other.uid == uid else false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor-argument order because the Parcel carries no field names,
     * and createFromParcel reads them back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uid)
        dest.writeInt(this.level)
        dest.writeInt(this.score)
        dest.writeInt(this.is_top)
        dest.writeInt(this.is_level_up)
        dest.writeInt(this.is_top_change)
    }

    override fun hashCode(): Int {
        // Only the uid is hashed, matching equals, which ignores the other fields.
        return uid.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<CharmCounterModel> {
        override fun createFromParcel(parcel: Parcel): CharmCounterModel {
            // Arguments are evaluated left to right, so each read lines up with its write.
            // Asserting the uid non-null holds because writeToParcel only ever writes the non-null
            // uid property.
            return CharmCounterModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<CharmCounterModel?> {
            return arrayOfNulls(size)
        }
    }
}
