/*
 * Carries the outcome of a game match and flattens it into a Parcel. writeToParcel and the
 * CREATOR's createFromParcel must touch the fields in the same order. Each nullable non-string
 * field is preceded by a 0/1 presence flag.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import java.io.Serializable

data class SudMatchGameResult(
    var game_name: BaseLangModel? = null,
    var game_room_id: String? = null,
    var game_id: String? = null,
    var hid: String? = null,
    var fresh: Boolean? = null,
    var match_id: String ?=null
) : android.os.Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means absent. After a 1, the nested model writes its own fields inline, so the
        // reader must call BaseLangModel.CREATOR directly at this position.
        if (game_name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            game_name?.writeToParcel(dest, flags)
        }

        dest.writeString(game_room_id)
        dest.writeString(game_id)
        dest.writeString(hid)

        // A nullable Boolean takes two ints, a presence flag and then the value. For example,
        // false writes 1,0 and null writes only 0.
        if (fresh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fresh == true) 1 else 0)
        }
        dest.writeString(match_id)

    }

    companion object CREATOR : android.os.Parcelable.Creator<SudMatchGameResult> {
        override fun createFromParcel(parcel: Parcel): SudMatchGameResult {

            // Arguments are evaluated left to right, so the reads here follow the same order as
            // the writes in writeToParcel.
            return SudMatchGameResult(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BaseLangModel.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SudMatchGameResult?> {
            return arrayOfNulls(size)
        }
    }
}
