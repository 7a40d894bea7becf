/*
 * Flattens a PK detail record into an Android Parcel and rebuilds it from one. writeToParcel
 * writes every field in a fixed order, and Creator.createFromParcel reads the fields back in that
 * same order. The nested RuleTextModel and PkTeamModel values are written through their own
 * writeToParcel and read back through their CREATORs. The companion CREATOR is how the platform
 * finds the Creator.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class PKDetailResponseModel(
    var id: Int = 0,
    var hid: String = "",
    var uid: String = "",
    var mode: String = "",
    var rule: Int = 0,
    var pk_user_number: Int = 0,
    var duration: Int = 0,
    var start_time: Int = 0,
    var end_time: Int = 0,
    var countdown_time: Int = 0,
    var status: Int = 0,
    var tim_id: String = "",
    var rule_language_text: RuleTextModel? = null,
    var status_language_text: RuleTextModel? = null,
    var pk_team_info: MutableList<PkTeamModel>? = null,
    var audio: Int = 0
) : Parcelable {

    // Nullable members are written behind a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores no field names, so the order of these writes must match the reads in
        // createFromParcel; reordering or inserting a field shifts every later read.
        parcel.writeInt(id)
        parcel.writeString(hid)
        parcel.writeString(uid)
        parcel.writeString(mode)
        parcel.writeInt(rule)
        parcel.writeInt(pk_user_number)
        parcel.writeInt(duration)
        parcel.writeInt(start_time)
        parcel.writeInt(end_time)
        parcel.writeInt(countdown_time)
        parcel.writeInt(status)
        parcel.writeString(tim_id)
        if (rule_language_text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rule_language_text!!.writeToParcel(parcel, flags)
        }
        if (status_language_text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status_language_text!!.writeToParcel(parcel, flags)
        }
        if (pk_team_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list size goes before the elements so the reader knows how many teams to read;
            // two teams write 1, then 2, then each team's fields.
            parcel.writeInt(pk_team_info!!.size)
            pk_team_info!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // audio comes after the optional blocks, so it is read only after they have been fully
        // read.
        parcel.writeInt(audio)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PKDetailResponseModel> {
        override fun createFromParcel(parcel: Parcel): PKDetailResponseModel {
            // The arguments are positional and follow the constructor's order; each readString()!!
            // throws if a null string is read at that slot.
            return PKDetailResponseModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) RuleTextModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) RuleTextModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The count read here is both the list's capacity and the number of teams
                    // read.
                    val size = parcel.readInt()
                    ArrayList<PkTeamModel>(size).apply {
                        repeat(size) {
                            add(PkTeamModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<PKDetailResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PKDetailResponseModel> = Creator()
    }
}
