/*
 * Mutable holder for one numbered mic slot in a hall, recording its occupant, lock, prohibit and
 * mute flags along with optional nested details. clone overwrites an existing instance in place,
 * and checkMicState compares only the occupancy and permission fields. writeToParcel flattens the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order. Each
 * nullable nested model is preceded by a 1/0 presence flag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.model.party.GoldenMicModel

data class HallMicModel(
    var hid: String = "",
    var lock: Boolean = false,
    var prohibit: Boolean = false,
    var number: Int = 0,
    var uid: String? = null,
    var user_mute: Boolean = false,
    var golden_mic: GoldenMicModel? = null,
    var user_info: BaseUserModel? = null,
    var charmCounterModel: CharmCounterModel? = null,
    var mic_type: HallMicTypeEnum? = null
) : Parcelable {

    /**
     * Updates this instance rather than returning a new one. golden_mic, user_info and
     * charmCounterModel are shared by reference with target, not deep-copied.
     */
    fun clone(target: HallMicModel) {
        this.hid = target.hid
        this.lock = target.lock
        this.prohibit = target.prohibit
        this.number = target.number
        this.uid = target.uid
        this.user_mute = target.user_mute
        this.golden_mic = target.golden_mic
        this.user_info = target.user_info
        this.charmCounterModel = target.charmCounterModel
        this.mic_type = target.mic_type
    }

    /**
     * Ignores hid, number, golden_mic, user_info, charmCounterModel and mic_type, so slots
     * differing only in those fields count as equal.
     */
    fun checkMicState(target: HallMicModel) =
        uid == target.uid && lock == target.lock && prohibit == target.prohibit && user_mute == target.user_mute

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        // Booleans travel as 1/0 ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (lock) 1 else 0)
        parcel.writeInt(if (prohibit) 1 else 0)
        parcel.writeInt(number)
        parcel.writeString(uid)
        parcel.writeInt(if (user_mute) 1 else 0)
        // A 0 means null and nothing else is written. A 1 means the object's fields follow inline.
        if (golden_mic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            golden_mic!!.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name, so reading needs a class loader.
        parcel.writeParcelable(user_info, flags)
        if (charmCounterModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            charmCounterModel!!.writeToParcel(parcel, flags)
        }
        if (mic_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by name. valueOf throws if no constant matches that name.
            parcel.writeString(mic_type!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HallMicModel> {
        override fun createFromParcel(parcel: Parcel): HallMicModel {
            // Kotlin evaluates arguments left to right, so this order must mirror writeToParcel
            // exactly. One misplaced read shifts every later field.
            return HallMicModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GoldenMicModel.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(HallMicModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else CharmCounterModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HallMicTypeEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HallMicModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallMicModel> = Creator()
    }
}
