/*
 * Describes an entry effect by five nullable strings and two nullable ints, and parcels them in
 * declaration order. Each int is preceded by a presence flag so that null survives the round trip.
 * It is not a data class, so equals and hashCode stay identity-based.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class EntryEffectModel(
        var svga_id: String? = null,
        var svga_url: String? = null,
        var sound_url: String? = null,
        var icon: String? = null,
        var level: String? = null,
        var level_num: Int? = 0,
        var duration: Int? = 0) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.svga_id)
        dest.writeString(this.svga_url)
        dest.writeString(this.sound_url)
        dest.writeString(this.icon)
        dest.writeString(this.level)
        // A null level_num writes only 0, while a value such as 5 writes 1 and then 5, telling the
        // reader whether a second int follows.
        if (this.level_num == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.level_num!!)
        }
        if (this.duration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.duration!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<EntryEffectModel> {
        override fun createFromParcel(parcel: Parcel): EntryEffectModel {
            // Each flag read runs before its value read because arguments are evaluated left to
            // right. A flag of 0 yields null and consumes no value int.
            return EntryEffectModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<EntryEffectModel?> {
            return arrayOfNulls(size)
        }
    }
}
