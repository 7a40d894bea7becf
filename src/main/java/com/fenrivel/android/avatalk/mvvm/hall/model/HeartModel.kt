/*
 * Carries one hall status snapshot as a Parcelable so it can be passed inside an Android Parcel.
 * writeToParcel emits the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, so the two must always be edited together. Each
 * nullable Int and the nested HallMicModel is preceded by a 0/1 presence flag so that null
 * survives the round trip.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class HeartModel(
        var success: Boolean,
        var online: Int? = 0,
        var noble_online: Int? = 0,
        var super_mic_uid: List<String>?,
        var boss_mic_uid: List<String>?,
        var mic_uid: List<String>,
        var pk_mic_uid: List<String>?,
        var code: Int? = 0,
        var msg: String? = null,
        var hid: String? = null,
        var pk_audio: Int = 0,
        var boss_rank: Int? = null,
        var boss_top1: String? = null,
        var top3: List<String>? = null,
        var fans_board_level: Int? = null,
        var mic_info: HallMicModel? = null,
) : Parcelable {
    /**
     * Each argument consumes the next value from the parcel, so the argument order must match the
     * write order in writeToParcel exactly. For a nullable Int the flag is read first, and when it
     * is 0 the value read is skipped, so only one int is consumed. mic_uid is asserted non-null,
     * so a parcel holding a null list in that slot throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() != 0) HallMicModel.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // Writes the flag and then the value: online = 5 yields the ints 1, 5, while null yields a
        // single 0. The apply block runs after writeInt(1), which keeps the flag ahead of the
        // value.
        if(online == null) parcel.writeInt(0) else parcel.writeInt(1).apply { parcel.writeInt(online!!) }
        if(noble_online == null) parcel.writeInt(0) else parcel.writeInt(1).apply { parcel.writeInt(noble_online!!) }
        parcel.writeStringList(super_mic_uid)
        parcel.writeStringList(boss_mic_uid)
        parcel.writeStringList(mic_uid)
        parcel.writeStringList(pk_mic_uid)
        if(code == null) parcel.writeInt(0) else parcel.writeInt(1).apply { parcel.writeInt(code!!) }
        parcel.writeString(msg)
        parcel.writeString(hid)
        // pk_audio is non-nullable, so it is written bare with no presence flag, matching the
        // plain readInt in the constructor.
        parcel.writeInt(pk_audio)
        if(boss_rank == null) parcel.writeInt(0) else parcel.writeInt(1).apply { parcel.writeInt(boss_rank!!) }
        parcel.writeString(boss_top1)
        parcel.writeStringList(top3)
        if(fans_board_level == null) parcel.writeInt(0) else parcel.writeInt(1).apply { parcel.writeInt(fans_board_level!!) }
        // The nested model writes its own fields inline after the flag rather than through
        // writeParcelable, so the reader must call HallMicModel.CREATOR directly instead of
        // readParcelable.
        if(mic_info == null) parcel.writeInt(0) else parcel.writeInt(1).apply { mic_info!!.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeartModel> {
        override fun createFromParcel(parcel: Parcel): HeartModel {
            return HeartModel(parcel)
        }

        /**
         * Only allocates the array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HeartModel?> {
            return arrayOfNulls(size)
        }
    }
}
