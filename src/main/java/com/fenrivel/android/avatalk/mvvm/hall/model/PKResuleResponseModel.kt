/*
 * Flattens this response model into an Android Parcel and rebuilds it from one, so it can travel
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: hid, result, status, result_type, compare, the team list, rule, then the optional rule
 * text. Nested RuleTextModel and PkTeamModel values write and read themselves inline in the same
 * stream through their own writeToParcel and CREATOR. Nullable members are preceded by an int flag
 * so the reader knows whether any data follows.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class PKResuleResponseModel(
    var hid : String = "",
    var result: RuleTextModel,
    var status : Int = 0,
    var result_type : Int,
    var compare: String = "",
    var pk_team_info: List<PkTeamModel>? = null,
    var rule: Int = 0,
    var rule_language_text: RuleTextModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        // result is non-null, so it is written with no presence flag and the reader parses it
        // unconditionally.
        result.writeToParcel(parcel, flags)
        parcel.writeInt(status)
        parcel.writeInt(result_type)
        parcel.writeString(compare)
        // 0 marks null; otherwise 1 is written, followed by the size and the items
        val teamInfo = pk_team_info
        if (teamInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamInfo.size)
            for (team in teamInfo) {
                team.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(rule)
        val ruleText = rule_language_text
        if (ruleText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ruleText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PKResuleResponseModel> {
        override fun createFromParcel(parcel: Parcel): PKResuleResponseModel {
            // readString()!! throws if a null string is found here; the writer only ever puts
            // non-null hid and compare values at these positions.
            val hid = parcel.readString()!!
            val result = RuleTextModel.CREATOR.createFromParcel(parcel)
            val status = parcel.readInt()
            val resultType = parcel.readInt()
            val compare = parcel.readString()!!
            val teamInfo: ArrayList<PkTeamModel>?
            if (parcel.readInt() == 0) {
                teamInfo = null
            } else {
                val size = parcel.readInt()
                // Pre-sizes the list to the count that was read; for example, a list of 3 teams
                // arrives as flag 1, size 3, then three PkTeamModel records.
                teamInfo = ArrayList(size)
                for (i in 0 until size) {
                    teamInfo.add(PkTeamModel.CREATOR.createFromParcel(parcel))
                }
            }
            val rule = parcel.readInt()
            // Any nonzero flag counts as present, which matches the 1 the writer emits.
            val ruleText = if (parcel.readInt() != 0) RuleTextModel.CREATOR.createFromParcel(parcel) else null
            return PKResuleResponseModel(hid, result, status, resultType, compare, teamInfo, rule, ruleText)
        }

        override fun newArray(size: Int): Array<PKResuleResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PKResuleResponseModel> = Creator()
    }
}
