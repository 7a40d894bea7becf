/*
 * Carries a game name, icon, match and game ids, a fresh flag and a sender through a Parcel or
 * Java serialization. game_name gets a 0/1 flag and then its inline body, and sender goes through
 * writeParcelable. createFromParcel reads in the same order, so a new field needs the same
 * position in both methods.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SudMatchGameInfo(
    var game_name: BaseLangModel? = null,
    var game_icon: String? = null,
    var match_id: String? = null,
    var game_id: String? = null,
    var fresh: Boolean? = null,
    var sender: BaseUserModel? = null
) : Parcelable,Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (game_name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            game_name!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(game_icon)
        parcel.writeString(match_id)
        parcel.writeString(game_id)
        // fresh has three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (fresh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fresh!!) 1 else 0)
        }
        // writeParcelable stores the class name, so the reader passes a class loader to rebuild
        // the sender.
        parcel.writeParcelable(sender, flags)
    }

    companion object CREATOR : Parcelable.Creator<SudMatchGameInfo> {
        override fun createFromParcel(parcel: Parcel) =
            SudMatchGameInfo(
                if (parcel.readInt() == 0) null else BaseLangModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(SudMatchGameInfo::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<SudMatchGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
