/*
 * Carries the viewer's own ranking row as nullable strings plus an in-rank flag, exposes its id
 * through the BaseUserModel user-id contract, and round-trips through a Parcel with matching write
 * and read orders.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class MyRankModel(
    var ranking: String?,
    var type: String?,
    var id: String?,
    var received_diamond: String?,
    var name: String?,
    var is_in_rank: Boolean,
    var need: String?,
) : BaseUserModel(),
    Parcelable {

    /**
     * Maps a null id to an empty string so callers of this non-null contract never receive null.
     */
    override fun getUserId(): String {
        return id ?: ""
    }

    /**
     * The write order must stay identical to the constructor argument order read back in CREATOR;
     * reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ranking)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(received_diamond)
        parcel.writeString(name)
        parcel.writeInt(if (is_in_rank) 1 else 0)
        parcel.writeString(need)
    }

    companion object CREATOR : Parcelable.Creator<MyRankModel> {
        override fun createFromParcel(parcel: Parcel): MyRankModel {
            return MyRankModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyRankModel?> {
            return arrayOfNulls(size)
        }
    }
}
