/*
 * Holds one team's data (a team number, its fire score, localized team text, the team's players
 * and its supporters) and passes it through Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same order: two ints, then a flagged RuleTextModel, then two flagged
 * lists that each start with a count. PkUserInfo and RuleTextModel entries go through their own
 * writeToParcel and CREATOR, while supporters go through writeParcelable and readParcelable.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

data class PkTeamModel(
    var team_fire: Int = 0,
    var team: Int = 0,
    var team_language_text: RuleTextModel? = null,
    var pk_team_user_info: List<PkUserInfo>? = null,
    var supporter_user: List<BaseUserModel>? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, and a flag of 0 gives null for that
     * field. For example, a list flag of 1 followed by a count of 2 makes the loop read two
     * entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { RuleTextModel.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<PkUserInfo>().apply {
                // The count is read once, when the range is built, so in the stream it must come
                // after the flag and before the elements.
                for (i in 0 until parcel.readInt()) {
                    add(PkUserInfo.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<BaseUserModel>().apply {
                for (i in 0 until parcel.readInt()) {
                    // Uses this class's loader to resolve the concrete class that readParcelable
                    // finds in the stream.
                    add(parcel.readParcelable(PkTeamModel::class.java.classLoader))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(team_fire)
        parcel.writeInt(team)
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
        team_language_text?.also { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(
            0
        )
        // Writes the flag, the element count, then each element, matching the read loop. An empty
        // list writes 1 then 0, so it comes back as an empty list, not null.
        pk_team_user_info?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.count())
            it.onEach { ptui -> ptui.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        supporter_user?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.count())
            it.onEach { su -> parcel.writeParcelable(su, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkTeamModel> {
        override fun createFromParcel(parcel: Parcel): PkTeamModel {
            return PkTeamModel(parcel)
        }

        override fun newArray(size: Int): Array<PkTeamModel?> {
            return arrayOfNulls(size)
        }
    }
}
